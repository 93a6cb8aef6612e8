/*
 * Carries temporary credentials in a BaseResponse subtype: an access key id, its secret, a
 * security token and an expiration. All four are held as strings with plain accessors and no
 * validation or parsing, so Expiration stays text here.
 */
package com.belrebex.player.entity.oss;

import com.belrebex.player.http.response.BaseResponse;

public class StsTokenResponse extends BaseResponse {

    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    @Override
    public String toString() {
        // Includes every field's value verbatim, secret and token included, so the returned text
        // carries the full credential set.
        return "StsTokenResponse{" +
                "AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                ", Expiration='" + Expiration + '\'' +
                '}';
    }
}
