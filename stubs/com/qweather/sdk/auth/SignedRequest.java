// Stand-in for the QWeather SDK's request side of its AuthManager (not served by any registry): a query is sent after the
// SDK's licence step (authorize, which completes on every path), signed with addSignParams.
package com.qweather.sdk.auth;

import android.content.Context;

import java.util.Map;

public class SignedRequest extends AuthManager {
    public SignedRequest(Context context) {
        super(context);
    }

    /** Authorizes, then signs params in place and runs send. */
    public void send(final Map<String, String> params, final Runnable send) {
        authorize(() -> {
            addSignParams(params);
            send.run();
        });
    }
}
