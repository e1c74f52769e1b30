package com.quavador.companionapp.sdk.entity.user;

/**
 * Body of changing the user's sex.
 */
public class UserUpdateSexRequest {
    private String sex;

    public void setSex(String sex) {
        this.sex = sex;
    }
}
