/*
 * Plain holder for an OAuth authorization code, its PKCE code verifier and a user id, set and read
 * through getters and setters with no checks.
 */
package com.quavador.companionapp.sdk.entity.tvui;

public class OauthBean {

    String authcode;
    String codeVerifier;
    String userId;

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getCodeVerifier() {
        return codeVerifier;
    }

    public void setCodeVerifier(String codeVerifier) {
        this.codeVerifier = codeVerifier;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all three fields in single quotes, so a null field shows as 'null'.
        return "OauthBean{" +
                "authcode='" + authcode + '\'' +
                ", codeVerifier='" + codeVerifier + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
