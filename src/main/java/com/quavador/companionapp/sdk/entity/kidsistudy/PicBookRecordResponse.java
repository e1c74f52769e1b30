package com.quavador.companionapp.sdk.entity.kidsistudy;

/**
 * Picture-book API body or reply.
 */
public class PicBookRecordResponse {
}
