package com.quavador.companionapp.sdk.entity.music;

/**
 * Music player API reply.
 */
public class PlayerMode {
}
