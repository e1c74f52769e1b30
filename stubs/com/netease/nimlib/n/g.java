// Stand-in for the NIM messaging SDK internals (not served): kinds of notification the SDK posts; a() is the tag they are posted under.
package com.netease.nimlib.n;

public enum g {
    MESSAGE("nim_message");

    private final String tag;

    g(String tag) {
        this.tag = tag;
    }

    public String a() {
        return tag;
    }
}
