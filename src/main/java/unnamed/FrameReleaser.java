/*
 * A Runnable that calls release() on the object given to forFrame, so the release can be posted or
 * deferred.
 */
package unnamed;

import com.netease.nrtc.sdk.video.VideoFrame;

public final class FrameReleaser implements Runnable {
    private final VideoFrame.b frame;

    private FrameReleaser(VideoFrame.b frame) {
        this.frame = frame;
    }

    public static Runnable forFrame(VideoFrame.b frame) {
        return new FrameReleaser(frame);
    }

    @Override
    public void run() {
        this.frame.release();
    }
}
