// Stand-in for the NIM messaging SDK (not served): one session entry of a session list.
package com.netease.nimlib.l.a;

public class a {
    private final String a;
    private final String b;
    private final String c;
    private final String d;
    private final int e;
    private final int f;

    public a(String a, String b, String c, String d, int e, int f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public String toString() {
        return a + "," + b + "," + c + "," + d + "," + e + "," + f;
    }
}
