package com.quavador.companionapp.sdk.entity.news;

/**
 * News API reply item.
 */
public class Category {
}
