// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): observer of one SDK event type.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
