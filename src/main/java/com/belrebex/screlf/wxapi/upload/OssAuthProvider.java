package com.belrebex.screlf.wxapi.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.belrebex.player.entity.oss.StsTokenResponse;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.screlf.data.source.http.service.ControlApiService;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Temporary storage credentials from the cloud (seller/oss/sts with the signed-in token, or by policy
 * with a timestamp where no token is set, as on the page's first upload). The SDK
 * calls this on its own thread and asks again when the token nears its expiration.
 */
public class OssAuthProvider extends OSSFederationCredentialProvider {
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            ControlApiService api = RetrofitClient.getInstance().create(ControlApiService.class);
            ResponseBody body = (TextUtils.isEmpty(RetrofitClient.token) ? api.policyOssSts(String.valueOf(System.currentTimeMillis() / 1000))
                    : api.ossSts(RetrofitClient.token)).execute().body();
            StsTokenResponse sts = body == null ? null : new Gson().fromJson(body.string(), StsTokenResponse.class);
            if (sts == null || !sts.isOk()) {
                throw new ClientException("sts refused: " + (sts == null ? "no reply" : sts.getMessage()));
            }
            return new OSSFederationToken(sts.getAccessKeyId(), sts.getAccessKeySecret(), sts.getSecurityToken(), sts.getExpiration());
        } catch (IOException e) {
            throw new ClientException(e);
        }
    }
}
