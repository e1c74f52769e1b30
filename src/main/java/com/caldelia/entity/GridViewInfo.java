package com.caldelia.entity;

/**
 * 网格选项：图标、名称、是否选中。
 */
public class GridViewInfo {

    private int icon;
    private String name;
    private boolean checked;

    public GridViewInfo(int icon, String name, boolean checked) {
        this.icon = icon;
        this.name = name;
        this.checked = checked;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
