// Stand-in for the NIM messaging SDK internals (not served): the SDK's background service entry;
// there is no background link here, so preparing it has nothing to start.
package com.netease.nimlib.service;

public class NimService {

    public static void a() {
    }
}
