package com.quavador.companionapp.sdk.entity.device;

/**
 * An alarm on the device, as listed and as added: object "闹钟", date yyyyMMdd, time HH:mm:ss,
 * repeat (for example "w1w2"), its label (the event) and the device it belongs to.
 */
public class AlarmDateBean {
    private int id;
    private String object;
    private String date;
    private String time;
    private String repeat;
    private String deviceId;
    private String event;

    public int getId() {
        return id;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public RemindRequestBean genRemindRequest() {
        return new RemindRequestBean(object, date, time, repeat, event);
    }

    @Override
    public String toString() {
        return "AlarmDateBean{id=" + id + ", object='" + object + "', date='" + date + "', time='" + time
                + "', repeat='" + repeat + "', deviceId='" + deviceId + "'}";
    }
}
