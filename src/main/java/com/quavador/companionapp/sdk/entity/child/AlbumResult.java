package com.quavador.companionapp.sdk.entity.child;

/**
 * Children's content item as the content API returns it.
 */
public class AlbumResult {
}
