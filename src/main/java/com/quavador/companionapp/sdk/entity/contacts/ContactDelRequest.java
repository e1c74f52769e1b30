package com.quavador.companionapp.sdk.entity.contacts;

/**
 * Family contacts / chat body or reply of the device API.
 */
public class ContactDelRequest {
}
