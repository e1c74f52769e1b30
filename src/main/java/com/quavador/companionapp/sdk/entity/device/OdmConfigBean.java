/*
 * Serializable holder for a PersonalityBean and a list of PagesBean that DeviceTypeBean hands
 * whole to StandardDeviceTypeBean. Its toString relies on theirs, and Java serialization of it
 * also needs those element types to be serializable.
 */
package com.quavador.companionapp.sdk.entity.device;

import java.io.Serializable;
import java.util.List;

public class OdmConfigBean implements Serializable {

    private PersonalityBean personality;

    public PersonalityBean getPersonality() {
        return personality;
    }

    public void setPersonality(PersonalityBean personality) {
        this.personality = personality;
    }

    public List<PagesBean> getPages() {
        return pages;
    }

    public void setPages(List<PagesBean> pages) {
        this.pages = pages;
    }

    private List<PagesBean> pages;


    @Override
    public String toString() {

        return "OdmConfigBean{" +
                "personality=" + personality +
                ", pages=" + pages +
                '}';
    }
}
