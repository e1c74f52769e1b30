/*
 * Holds one device type's descriptive fields and converts them into a StandardDeviceTypeBean. The
 * product configuration is kept as a raw JSON string and is parsed with Gson into a ProductConfig
 * on every getProductConfig call, so edits to the returned object are not written back to the
 * string. getProductConfigStr returns the raw string unchanged. odmConfig, by contrast, is held as
 * an already-built OdmConfigBean.
 */
package com.quavador.companionapp.sdk.entity.device;

import com.google.gson.Gson;

import java.io.Serializable;

public class DeviceTypeBean implements Serializable {

    private String company;
    private String image;
    private String deviceName;
    private String appId;
    private String productType;
    private String productTypeCode;
    private String secret;

    public String getImage() {
        return image;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductTypeCode() {
        return productTypeCode;
    }

    public void setProductTypeCode(String productTypeCode) {
        this.productTypeCode = productTypeCode;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * hide is copied into the standard bean unchanged, and this class never interprets its int
     * value.
     */
    private int hide;

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    private String productConfig;

    /**
     * Each call builds a new Gson and parses again. A null string makes fromJson return null, and
     * malformed JSON makes it throw JsonSyntaxException.
     */
    public ProductConfig getProductConfig(){
        Gson gson = new Gson();
        ProductConfig productConfig = gson.fromJson(this.productConfig, ProductConfig.class);
        return productConfig;
    }

    public String getProductConfigStr(){
        return this.productConfig;

    }

    private OdmConfigBean odmConfig;

    /**
     * Copies every field except company. productConfig goes through getProductConfig, so the
     * target gets a parsed object or null, and a bad JSON string makes this method throw. The same
     * OdmConfigBean instance is shared with the new bean rather than copied.
     */
    public StandardDeviceTypeBean genStandardDeviceTypeBean() {
        StandardDeviceTypeBean bean = new StandardDeviceTypeBean();
        bean.setImage(image);
        bean.setDeviceName(deviceName);
        bean.setAppId(appId);
        bean.setProductType(productType);
        bean.setProductTypeCode(productTypeCode);
        bean.setProductConfig(getProductConfig());
        bean.setSecret(secret);
        bean.setOdmConfig(odmConfig);
        bean.setHide(hide);
        return bean;
    }

    @Override
    public String toString() {
        // Leaves out company, hide and odmConfig, but includes secret and the raw productConfig
        // string.
        return "DeviceTypeBean{" +
                "image='" + image + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", appId='" + appId + '\'' +
                ", productType='" + productType + '\'' +
                ", productTypeCode='" + productTypeCode + '\'' +
                ", secret='" + secret + '\'' +
                ", productConfig='" + productConfig + '\'' +
                '}';
    }

    public OdmConfigBean getOdmConfig() {
        return odmConfig;
    }

    public void setOdmConfig(OdmConfigBean odmConfig) {
        this.odmConfig = odmConfig;
    }
}
