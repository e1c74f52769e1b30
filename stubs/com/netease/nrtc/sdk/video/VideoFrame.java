// Stand-in for the NetEase RTC SDK (com.netease.nrtc, not served): a reference-counted video frame with its pixel buffer (a) and I420 planes (b).
package com.netease.nrtc.sdk.video;

import java.nio.ByteBuffer;

public class VideoFrame {
    private final a buffer;
    private final int rotation;
    private int refCount = 1;

    public VideoFrame(a buffer, int rotation) {
        this.buffer = buffer;
        this.rotation = rotation;
    }

    public a getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public synchronized void retain() {
        refCount++;
    }

    /**
     * The buffer is released with the last reference.
     */
    public synchronized void release() {
        if (--refCount == 0) {
            buffer.release();
        }
    }

    public interface a {
        int getWidth();

        int getHeight();

        a cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);

        b toI420();

        void release();
    }

    public interface b {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();

        int getWidth();

        int getHeight();

        void release();
    }
}
