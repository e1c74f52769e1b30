// Stand-in for the NIM messaging SDK (not served): thrown when a packet is short or malformed.
package com.netease.nimlib.o.d.c;

public class g extends RuntimeException {
    public g() {
    }

    public g(String message) {
        super(message);
    }
}
