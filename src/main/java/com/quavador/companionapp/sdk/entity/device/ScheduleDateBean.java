package com.quavador.companionapp.sdk.entity.device;

/**
 * A schedule reminder on the device: like an alarm (object "日程") plus the event text.
 */
public class ScheduleDateBean {
    private int id;
    private String object;
    private String date;
    private String time;
    private String repeat;
    private String event;
    private String deviceId;

    public int getId() {
        return id;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public RemindRequestBean genRemindRequest() {
        return new RemindRequestBean(object, date, time, repeat, event);
    }

    @Override
    public String toString() {
        return "ScheduleDateBean{id=" + id + ", object='" + object + "', date='" + date + "', time='" + time
                + "', repeat='" + repeat + "', event='" + event + "', deviceId='" + deviceId + "'}";
    }
}
