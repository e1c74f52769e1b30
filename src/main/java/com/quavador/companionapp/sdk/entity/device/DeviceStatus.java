package com.quavador.companionapp.sdk.entity.device;

/**
 * Device API body or reply.
 */
public class DeviceStatus {
}
