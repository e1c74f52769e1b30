/*
 * Holds one alarm's settings (id, type, ringtone path, repetition, remind-later and on/off flags,
 * two long timestamps and an hour/minute pair) and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always be changed together.
 */
package com.caldelia.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 闹钟实体类
 */
public class AlarmClockBean implements  Parcelable{
    /**
     * Boxed so the id can be null; writeToParcel writes it with writeValue rather than writeLong
     * for that reason.
     */
    private Long id;
    private String type;
    // 铃声的路径
    private String playPath;
    // 重复属性
    private String repetition;
    // 稍后提醒
    private boolean isRemindLater;
    private boolean isOpen;
    private long time;
    private long startTime;
    //  实际闹钟时间
    private int hours;
    private int minuter;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinuter() {
        return minuter;
    }

    public void setMinuter(int minuter) {
        this.minuter = minuter;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Sets every field in one call; the argument order puts time and startTime before repetition,
     * unlike the order the fields are declared in.
     */
    public AlarmClockBean(Long id, String type, String playPath, long time, long startTime, String repetition, boolean isRemindLater, boolean isOpen, int hours, int minuter) {
        this.id = id;
        this.type = type;
        this.playPath = playPath;
        this.time = time;
        this.startTime = startTime;
        this.repetition = repetition;
        this.isRemindLater = isRemindLater;
        this.isOpen = isOpen;
        this.hours = hours;
        this.minuter = minuter;
    }

    public AlarmClockBean() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }


    public String getRepetition() {
        return repetition;
    }

    public void setRepetition(String repetition) {
        this.repetition = repetition;
    }


    public boolean isRemindLater() {
        return isRemindLater;
    }

    public void setRemindLater(boolean remindLater) {
        isRemindLater = remindLater;
    }

    /**
     * Second accessor pair over the same isRemindLater field as isRemindLater and setRemindLater,
     * so either pair sees the other's writes.
     */
    public boolean getIsRemindLater() {
        return this.isRemindLater;
    }

    public void setIsRemindLater(boolean isRemindLater) {
        this.isRemindLater = isRemindLater;
    }

    /**
     * Second accessor pair over the same isOpen field as isOpen and setOpen; both pairs read and
     * write one value.
     */
    public boolean getIsOpen() {
        return this.isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format: the Parcel constructor must read the same types in
        // the same sequence, or every later field is read from the wrong position. writeValue
        // stores a type tag with the Long, so a null id survives the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.playPath);
        dest.writeLong(this.time);
        dest.writeLong(this.startTime);
        dest.writeString(this.repetition);
        // Each flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isRemindLater ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hours);
        dest.writeInt(this.minuter);
    }

    /**
     * Mirrors writeToParcel step for step; the cast to Long holds because writeValue was given a
     * Long or null.
     */
    protected AlarmClockBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.playPath = in.readString();
        this.time = in.readLong();
        this.startTime = in.readLong();
        this.repetition = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back true and a 0 comes back false.
        this.isRemindLater = in.readByte() != 0;
        this.isOpen = in.readByte() != 0;
        this.hours = in.readInt();
        this.minuter = in.readInt();
    }

    /**
     * Android looks this static field up by the name CREATOR to rebuild single instances and
     * arrays when unparceling.
     */
    public static final Parcelable.Creator<AlarmClockBean> CREATOR = new Parcelable.Creator<AlarmClockBean>() {
        @Override
        public AlarmClockBean createFromParcel(Parcel source) {
            return new AlarmClockBean(source);
        }

        @Override
        public AlarmClockBean[] newArray(int size) {
            return new AlarmClockBean[size];
        }
    };
}
