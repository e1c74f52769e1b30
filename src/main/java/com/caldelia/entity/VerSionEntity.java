package com.caldelia.entity;

/**
 * 最新版本信息。
 */
public class VerSionEntity {

    private int versionNumber;
    private String versionName;
    private String versionFile;
    private String updateContent;
    private boolean mandatoryUpdate;

    public int getVersionNumber() {
        return versionNumber;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionFile() {
        return versionFile;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isMandatoryUpdate() {
        return mandatoryUpdate;
    }
}
