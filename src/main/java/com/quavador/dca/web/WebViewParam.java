/*
 * Carries the settings that WebViewFragment reads from its arguments to open a page, as a
 * Serializable built only through the nested Builder. The Builder starts with the alias prod and
 * the title shown, and leaves the other fields null until they are set.
 */
package com.quavador.dca.web;

import java.io.Serializable;

/**
 * @Desc: webview 参数
 */
public class WebViewParam implements Serializable {

    private String productId;
    private String deviceId;
    private WebType webType;
    private String productVersion;
    private String aliasKey;
    private boolean isHideTitle;

    /**
     * Only Builder.build calls this constructor, and it copies each builder field; with no
     * setters, an instance does not change after it is created.
     */
    private WebViewParam(Builder builder) {
        productId = builder.productId;
        deviceId = builder.deviceId;
        webType = builder.webType;
        productVersion = builder.productVersion;
        aliasKey = builder.aliasKey;
        isHideTitle = builder.hideTitle;
    }


    public String getProductId() {
        return productId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public WebType getWebType() {
        return webType;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getAliasKey() {
        return aliasKey;
    }

    public boolean isHideTitle() {
        return isHideTitle;
    }

    /**
     * Lists the product, device, type and version; the alias and the title flag are left out.
     */
    @Override
    public String toString() {
        return "WebViewParam{" +
                ", productId='" + productId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", webType=" + webType +
                ", productVersion=" + productVersion +
                '}';
    }

    public static class Builder {
        private String productId;
        private String deviceId;
        private WebType webType;
        private String productVersion;
        /**
         * Unset product, device, type and version stay null, and the fragment turns a null or
         * empty version into -1.
         */
        private String aliasKey = "prod";
        private boolean hideTitle = false;

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder webType(WebType webType) {
            this.webType = webType;
            return this;
        }

        public Builder productVersion(String productVersion) {
            this.productVersion = productVersion;
            return this;
        }


        public Builder aliasKey(String aliasKey) {
            this.aliasKey = aliasKey;
            return this;
        }

        public Builder hideTitle(boolean hideTitle) {
            this.hideTitle = hideTitle;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several instances.
         */
        public WebViewParam build() {
            return new WebViewParam(this);
        }


    }
}
