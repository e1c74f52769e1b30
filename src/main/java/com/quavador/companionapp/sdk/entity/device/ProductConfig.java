/*
 * Target type for the Gson parse in DeviceTypeBean.getProductConfig, made of two strings and a
 * nested ScopeBean of boolean flags. Gson matches JSON keys to the field names exactly,
 * underscores included, so the getters and setters play no part in parsing, and renaming a field
 * changes which key it reads. Keys missing from the JSON leave the strings null, scope null and
 * every flag false. Both classes are Serializable, so Java serialization of a ProductConfig also
 * covers its scope.
 */
package com.quavador.companionapp.sdk.entity.device;

import java.io.Serializable;

public class ProductConfig implements Serializable {

    /**
     * Filled from the wifisetup_title key; a missing key or a JSON null leaves it null.
     */
    private String wifisetup_title;
    /**
     * This is null when the JSON has no scope object, so code that reads flags through getScope
     * must check for null first.
     */
    private ScopeBean scope;
    private String wifisetup_subtitle;

    public String getWifisetup_title() {
        return wifisetup_title;
    }

    /**
     * Accepts any value, null included; nothing here checks or trims it.
     */
    public void setWifisetup_title(String wifisetup_title) {
        this.wifisetup_title = wifisetup_title;
    }

    /**
     * Returns the held instance itself, so flags changed on it change this ProductConfig too.
     */
    public ScopeBean getScope() {
        return scope;
    }

    public void setScope(ScopeBean scope) {
        this.scope = scope;
    }

    public String getWifisetup_subtitle() {
        return wifisetup_subtitle;
    }

    public void setWifisetup_subtitle(String wifisetup_subtitle) {
        this.wifisetup_subtitle = wifisetup_subtitle;
    }

    /**
     * scope is printed through ScopeBean.toString, or as null when it is absent.
     */
    @Override
    public String toString() {
        return "ProductConfig{" +
                "wifisetup_title='" + wifisetup_title + '\'' +
                ", scope=" + scope +
                ", wifisetup_subtitle='" + wifisetup_subtitle + '\'' +
                '}';
    }

    /**
     * Being static, it needs no enclosing ProductConfig instance when Gson or Java serialization
     * creates it. The implicit no-arg constructor leaves every flag false until a matching JSON
     * boolean sets it.
     */
    public static class ScopeBean implements Serializable {

        /**
         * All 28 flags are primitive booleans. A missing key or a JSON null leaves a flag false,
         * so an absent flag cannot be told apart from an explicit false.
         */
        private boolean setting_reset;
        private boolean setting_unbind;
        private boolean dev_im;
        private boolean bind_wifiap;
        private boolean dev_contact_chat;
        private boolean dev_custom_command;
        private boolean bind_sound;
        private boolean res_book;
        private boolean dev_talklog;
        private boolean dev_contact_video;
        private boolean dev_custom_qa;
        private boolean res_fm;
        /**
         * Gson reads only the exact key setting_wifi_rest; a key spelled any other way is ignored
         * and this flag stays false.
         */
        private boolean setting_wifi_rest;
        private boolean dev_family_list;
        private boolean bind_scan;
        private boolean setting_ble;
        private boolean dev_contact_voice;
        private boolean setting_sound;
        private boolean dev_clock;
        private boolean setting_dev_name;
        private boolean dev_remind;
        private boolean bind_ble;
        private boolean res_children;
        /**
         * The JSON key must be spelled device_info exactly, since Gson matches it by field name
         * alone.
         */
        private boolean device_info;
        private boolean res_shows;
        private boolean res_movie;
        private boolean res_tv_play;
        private boolean setting_reconnect;

        /**
         * The accessors only read and write the field. Gson bypasses them, so any logic added here
         * would not run during parsing.
         */
        public boolean isSetting_reset() {
            return setting_reset;
        }

        /**
         * Setters change only this in-memory object. The JSON string held by DeviceTypeBean is not
         * updated, so the next getProductConfig call parses a fresh copy without the change.
         */
        public void setSetting_reset(boolean setting_reset) {
            this.setting_reset = setting_reset;
        }

        public boolean isSetting_unbind() {
            return setting_unbind;
        }

        public void setSetting_unbind(boolean setting_unbind) {
            this.setting_unbind = setting_unbind;
        }

        public boolean isDev_im() {
            return dev_im;
        }

        public void setDev_im(boolean dev_im) {
            this.dev_im = dev_im;
        }

        public boolean isBind_wifiap() {
            return bind_wifiap;
        }

        public void setBind_wifiap(boolean bind_wifiap) {
            this.bind_wifiap = bind_wifiap;
        }

        public boolean isDev_contact_chat() {
            return dev_contact_chat;
        }

        public void setDev_contact_chat(boolean dev_contact_chat) {
            this.dev_contact_chat = dev_contact_chat;
        }

        public boolean isDev_custom_command() {
            return dev_custom_command;
        }

        public void setDev_custom_command(boolean dev_custom_command) {
            this.dev_custom_command = dev_custom_command;
        }

        public boolean isBind_sound() {
            return bind_sound;
        }

        public void setBind_sound(boolean bind_sound) {
            this.bind_sound = bind_sound;
        }

        public boolean isRes_book() {
            return res_book;
        }

        public void setRes_book(boolean res_book) {
            this.res_book = res_book;
        }

        public boolean isDev_talklog() {
            return dev_talklog;
        }

        public void setDev_talklog(boolean dev_talklog) {
            this.dev_talklog = dev_talklog;
        }

        public boolean isDev_contact_video() {
            return dev_contact_video;
        }

        public void setDev_contact_video(boolean dev_contact_video) {
            this.dev_contact_video = dev_contact_video;
        }

        public boolean isDev_custom_qa() {
            return dev_custom_qa;
        }

        public void setDev_custom_qa(boolean dev_custom_qa) {
            this.dev_custom_qa = dev_custom_qa;
        }

        public boolean isRes_fm() {
            return res_fm;
        }

        public void setRes_fm(boolean res_fm) {
            this.res_fm = res_fm;
        }

        public boolean isSetting_wifi_rest() {
            return setting_wifi_rest;
        }

        public void setSetting_wifi_rest(boolean setting_wifi_rest) {
            this.setting_wifi_rest = setting_wifi_rest;
        }

        public boolean isDev_family_list() {
            return dev_family_list;
        }

        public void setDev_family_list(boolean dev_family_list) {
            this.dev_family_list = dev_family_list;
        }

        public boolean isBind_scan() {
            return bind_scan;
        }

        public void setBind_scan(boolean bind_scan) {
            this.bind_scan = bind_scan;
        }

        public boolean isSetting_ble() {
            return setting_ble;
        }

        public void setSetting_ble(boolean setting_ble) {
            this.setting_ble = setting_ble;
        }

        public boolean isDev_contact_voice() {
            return dev_contact_voice;
        }

        public void setDev_contact_voice(boolean dev_contact_voice) {
            this.dev_contact_voice = dev_contact_voice;
        }

        public boolean isSetting_sound() {
            return setting_sound;
        }

        public void setSetting_sound(boolean setting_sound) {
            this.setting_sound = setting_sound;
        }

        public boolean isDev_clock() {
            return dev_clock;
        }

        public void setDev_clock(boolean dev_clock) {
            this.dev_clock = dev_clock;
        }

        public boolean isSetting_dev_name() {
            return setting_dev_name;
        }

        public void setSetting_dev_name(boolean setting_dev_name) {
            this.setting_dev_name = setting_dev_name;
        }

        public boolean isDev_remind() {
            return dev_remind;
        }

        public void setDev_remind(boolean dev_remind) {
            this.dev_remind = dev_remind;
        }

        public boolean isBind_ble() {
            return bind_ble;
        }

        public void setBind_ble(boolean bind_ble) {
            this.bind_ble = bind_ble;
        }

        public boolean isRes_children() {
            return res_children;
        }

        public void setRes_children(boolean res_children) {
            this.res_children = res_children;
        }

        public boolean isDevice_info() {
            return device_info;
        }

        public void setDevice_info(boolean device_info) {
            this.device_info = device_info;
        }

        /**
         * Reading a flag never triggers a parse; it returns whatever value the field holds now,
         * false by default.
         */
        public boolean isRes_shows() {
            return res_shows;
        }

        public void setRes_shows(boolean res_shows) {
            this.res_shows = res_shows;
        }

        public boolean isRes_movie() {
            return res_movie;
        }

        public void setRes_movie(boolean res_movie) {
            this.res_movie = res_movie;
        }

        public boolean isRes_tv_play() {
            return res_tv_play;
        }

        public void setRes_tv_play(boolean res_tv_play) {
            this.res_tv_play = res_tv_play;
        }

        public boolean isSetting_reconnect() {
            return setting_reconnect;
        }

        /**
         * setting_reconnect is the last declared flag, and toString also prints it last, so a new
         * flag added after it should be appended there as well.
         */
        public void setSetting_reconnect(boolean setting_reconnect) {
            this.setting_reconnect = setting_reconnect;
        }

        @Override
        public String toString() {
            // Prints all 28 flags in declaration order. A flag added to the class but not here
            // will be missing from log output, though Gson still parses it.
            return "ScopeBean{" +
                    "setting_reset=" + setting_reset +
                    ", setting_unbind=" + setting_unbind +
                    ", dev_im=" + dev_im +
                    ", bind_wifiap=" + bind_wifiap +
                    ", dev_contact_chat=" + dev_contact_chat +
                    ", dev_custom_command=" + dev_custom_command +
                    ", bind_sound=" + bind_sound +
                    ", res_book=" + res_book +
                    ", dev_talklog=" + dev_talklog +
                    ", dev_contact_video=" + dev_contact_video +
                    ", dev_custom_qa=" + dev_custom_qa +
                    ", res_fm=" + res_fm +
                    ", setting_wifi_rest=" + setting_wifi_rest +
                    ", dev_family_list=" + dev_family_list +
                    ", bind_scan=" + bind_scan +
                    ", setting_ble=" + setting_ble +
                    ", dev_contact_voice=" + dev_contact_voice +
                    ", setting_sound=" + setting_sound +
                    ", dev_clock=" + dev_clock +
                    ", setting_dev_name=" + setting_dev_name +
                    ", dev_remind=" + dev_remind +
                    ", bind_ble=" + bind_ble +
                    ", res_children=" + res_children +
                    ", device_info=" + device_info +
                    ", res_shows=" + res_shows +
                    ", res_movie=" + res_movie +
                    ", res_tv_play=" + res_tv_play +
                    ", setting_reconnect=" + setting_reconnect +
                    '}';
        }
    }
}
