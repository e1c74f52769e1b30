package com.quavador.companionapp.sdk.entity.device;

import java.io.Serializable;

/**
 * ODM personality settings; subColor is the theme colour of the device's pages.
 */
public class PersonalityBean implements Serializable {
    private String subColor;

    public String getSubColor() {
        return subColor;
    }
}
