package com.quavador.companionapp.sdk.entity.user;

/**
 * User account API body or reply.
 */
public class UserLoginBean {
}
