package com.quavador.dca.smartHome;

/**
 * Tokens of a linked smart-home account, sent to the DCA platform for one skill and product.
 */
public class SmartHomeTokenRequest {
    private String quavadorUserId;
    private String skillId;
    private String skillVersion;
    private String productId;
    private String smartHomeAccessToken;
    private String smartHomeRefreshToken;
    private int accessTokenExpiresIn;

    public String getQuavadorUserId() {
        return quavadorUserId;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getSkillVersion() {
        return skillVersion;
    }

    public String getProductId() {
        return productId;
    }

    public String getSmartHomeAccessToken() {
        return smartHomeAccessToken;
    }

    public String getSmartHomeRefreshToken() {
        return smartHomeRefreshToken;
    }

    public int getAccessTokenExpiresIn() {
        return accessTokenExpiresIn;
    }
}
