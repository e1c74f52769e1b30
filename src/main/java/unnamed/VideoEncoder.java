package unnamed;

/**
 * Video encoder lifecycle: start, prepare, release. This build has no codec, so the calls have
 * nothing to drive.
 */
public class VideoEncoder {
    public static final int DEFAULT_MODE = 0;

    private final Options options;
    private final int mode;

    public VideoEncoder(Options options, int mode) {
        this.options = options;
        this.mode = mode;
    }

    public void start() {
    }

    public void prepare() {
    }

    public void release() {
    }

    /**
     * 编码参数。
     */
    public static class Options {
    }
}
