// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): a message attachment backed by a file.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public class FileAttachment implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
