package com.caldelia.location.bean;

/**
 * One check-in record. Times are seconds since the epoch; duration is the text shown as it is.
 */
public class PunchCard {
    private int id;
    private long startTime;
    private long endTime;
    private String duration;

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }
}
