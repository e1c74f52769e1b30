// Stand-in for the NIM messaging SDK internals (not served): the SDK's broadcast receiver entry;
// there is no push link here, so enabling it has nothing to register.
package com.netease.nimlib.service;

import android.content.Context;

public class NimReceiver {

    public static void b(Context context) {
    }
}
