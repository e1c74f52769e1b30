package unnamed;

/**
 * Pre-encode frame processing. Frames are not held here, so flush has nothing to push out.
 */
public class FrameProcessor {
    public void flush() {
    }
}
