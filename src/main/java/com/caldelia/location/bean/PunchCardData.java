/*
 * Pairs one PunchCard record, held in clock, with an int clock_number; each is set and read
 * through plain accessors.
 */
package com.caldelia.location.bean;

public class PunchCardData {
    private PunchCard clock;
    private int clock_number;

    public int getClock_number() {
        return clock_number;
    }

    public void setClock_number(int clock_number) {
        this.clock_number = clock_number;
    }

    public PunchCard getClock() {
        return clock;
    }

    public void setClock(PunchCard clock) {
        this.clock = clock;
    }
}
