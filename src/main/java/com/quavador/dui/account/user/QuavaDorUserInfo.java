package com.quavador.dui.account.user;

/**
 * The authorised user's information as the account-info API returns it.
 */
public class QuavaDorUserInfo {
}
