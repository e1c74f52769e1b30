package com.quavador.companionapp.sdk.entity.user;

/**
 * Body of renaming the user.
 */
public class UserUpdateNameRequest {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
