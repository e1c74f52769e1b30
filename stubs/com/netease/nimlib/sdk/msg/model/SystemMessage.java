// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): a system message.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
}
