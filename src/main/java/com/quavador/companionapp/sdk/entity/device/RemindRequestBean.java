package com.quavador.companionapp.sdk.entity.device;

/**
 * Body of saving a reminder (alarm or schedule) on the device: object ("闹钟"/"日程"), date
 * (yyyyMMdd), time (HH:mm:ss), repeat and the event text (a schedule's, an alarm's label).
 */
public class RemindRequestBean {
    private String object;
    private String date;
    private String time;
    private String repeat;
    private String event;

    public RemindRequestBean(String object, String date, String time, String repeat, String event) {
        this.object = object;
        this.date = date;
        this.time = time;
        this.repeat = repeat;
        this.event = event;
    }
}
