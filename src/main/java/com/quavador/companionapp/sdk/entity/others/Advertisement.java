package com.quavador.companionapp.sdk.entity.others;

/**
 * Advertisement reply of the device API.
 */
public class Advertisement {
}
