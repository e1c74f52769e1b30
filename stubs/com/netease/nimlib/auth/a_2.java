// Stand-in for the NIM messaging SDK internals (not served): the do-not-disturb setting (on flag, push open flag, start and end hour and minute).
package com.netease.nimlib.auth;

import java.io.Serializable;

public class a_2 implements Serializable {
    private boolean on;
    private boolean open;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public boolean f() {
        return on;
    }

    public void b(boolean on) {
        this.on = on;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int b() {
        return startHour;
    }

    public void a(int startHour) {
        this.startHour = startHour;
    }

    public int c() {
        return startMinute;
    }

    public void b(int startMinute) {
        this.startMinute = startMinute;
    }

    public int d() {
        return endHour;
    }

    public void c(int endHour) {
        this.endHour = endHour;
    }

    public int e() {
        return endMinute;
    }

    public void d(int endMinute) {
        this.endMinute = endMinute;
    }
}
