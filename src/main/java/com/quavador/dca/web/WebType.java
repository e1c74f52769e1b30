/*
 * Lists the page kinds WebViewFragment can open, each with a Chinese display label; loadPage maps
 * each constant to its own URL template.
 */
package com.quavador.dca.web;

/**
 * @Desc: webview类型
 */
public enum WebType {
    /**
     * 智能家居设备列表
     */
    SMARTHOME_DEVICE_LIST("智能家居"),
    /**
     * 对话日志
     */
    DIALOG_MESSGAE("对话日志"),

    CUSTOM_QA("自定义问答"),

    /**
     * 技能中心
     */
    SKILL("技能中心");

    /**
     * The label is returned by getName and is printed by toString in place of the constant name.
     */
    private String name;

    WebType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "WebType{" +
                "name='" + name + '\'' +
                '}';
    }
}
