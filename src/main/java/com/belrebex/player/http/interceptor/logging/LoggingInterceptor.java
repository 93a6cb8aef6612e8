/*
 * An OkHttp interceptor that builds one log entry before the call and one after it, the second
 * with the status and the elapsed milliseconds. It sends both through print to the given logger
 * or, when none is given, to I.
 */
package com.belrebex.player.http.interceptor.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okio.Buffer;

/**
 * Logs each call at the given level: BASIC the request line and the status with its time, HEADERS
 * also the headers, BODY also the bodies. A null logger writes through java.util.logging.
 */
public class LoggingInterceptor implements Interceptor {
    private static final long MAX_BODY = 64 * 1024;
    private final Level level;
    private final Logger logger;
    private final String tag;

    public LoggingInterceptor(Level level, Logger logger, String tag) {
        this.level = level;
        this.logger = logger;
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NONE passes the request on untouched and logs nothing.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        // Relies on the declaration order of Level: HEADERS and every level declared after it add
        // the headers.
        if (level.compareTo(Level.HEADERS) >= 0) {
            out.append('\n').append(request.headers());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            // Writes the request body into a buffer so that its text can be logged as UTF-8.
            request.body().writeTo(buffer);
            out.append('\n').append(buffer.readUtf8());
        }
        print(out.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (level.compareTo(Level.HEADERS) >= 0) {
            out.append('\n').append(response.headers());
        }
        if (level == Level.BODY) {
            // peekBody copies at most 64 KiB without consuming the body, so the caller can still
            // read the full response.
            out.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        print(out.toString());
        return response;
    }

    private void print(String msg) {
        if (logger == null) {
            I.log(Platform.INFO, tag, msg);
        } else {
            logger.log(Platform.INFO, tag, msg);
        }
    }
}
