package com.quavador.companionapp.sdk.entity.home;

/**
 * Carousel image entry of the content API.
 */
public class Carousel {
}
