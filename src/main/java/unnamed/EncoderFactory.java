package unnamed;

/**
 * Creates the video encoder for the given options and mode.
 */
public final class EncoderFactory {
    public static VideoEncoder create(VideoEncoder.Options options, int mode) {
        return new VideoEncoder(options, mode);
    }
}
