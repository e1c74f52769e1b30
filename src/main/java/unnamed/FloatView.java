package unnamed;

/**
 * A floating window view: it reports its current geometry and sends its gestures to a listener.
 */
public interface FloatView {
    FloatWindowParams getParams();

    void setFloatViewListener(FloatViewListener listener);
}
