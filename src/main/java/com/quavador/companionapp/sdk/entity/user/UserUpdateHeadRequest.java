package com.quavador.companionapp.sdk.entity.user;

/**
 * Body of changing the user's head image URL.
 */
public class UserUpdateHeadRequest {
    private String head;

    public void setHead(String head) {
        this.head = head;
    }
}
