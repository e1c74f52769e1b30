// Stand-in for the NIM messaging SDK internals (not served): link modes.
package com.netease.nimlib.f.e;

public enum a {
    REL,
    TEST,
    PRE
}
