package com.quavador.companionapp.sdk.entity.device;

import java.io.Serializable;

/**
 * A device type with its parsed product configuration, built by
 * DeviceTypeBean.genStandardDeviceTypeBean.
 */
public class StandardDeviceTypeBean implements Serializable {
    private String image;
    private String deviceName;
    private String appId;
    private String productType;
    private String productTypeCode;
    private ProductConfig productConfig;
    private String secret;
    private OdmConfigBean odmConfig;
    private int hide;

    public void setImage(String image) {
        this.image = image;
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

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductTypeCode(String productTypeCode) {
        this.productTypeCode = productTypeCode;
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public void setProductConfig(ProductConfig productConfig) {
        this.productConfig = productConfig;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public OdmConfigBean getOdmConfig() {
        return odmConfig;
    }

    public void setOdmConfig(OdmConfigBean odmConfig) {
        this.odmConfig = odmConfig;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }
}
