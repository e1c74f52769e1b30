// Stand-in for the NIM messaging SDK (not served): thrown when a packet no longer fits the writer.
package com.netease.nimlib.o.d.c;

public class c extends RuntimeException {
    public c() {
    }
}
