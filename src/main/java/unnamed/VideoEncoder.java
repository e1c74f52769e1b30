package unnamed;

/**
 * Video encoder lifecycle: start, prepare, release. This build has no codec, so the states are
 * only tracked.
 */
public class VideoEncoder {
    public static final int DEFAULT_MODE = 0;

    private final Options options;
    private final int mode;
    private boolean started;
    private boolean prepared;

    public VideoEncoder(Options options, int mode) {
        this.options = options;
        this.mode = mode;
    }

    public void start() {
        started = true;
    }

    public void prepare() {
        prepared = started;
    }

    public void release() {
        started = false;
        prepared = false;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * 编码参数。
     */
    public static class Options {
    }
}
