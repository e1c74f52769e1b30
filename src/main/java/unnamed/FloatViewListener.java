package unnamed;

/**
 * Gestures of a floating window.
 */
public interface FloatViewListener {
    void onClick();

    void onClose();

    void onDoubleClick();

    void onDragged();

    void onMoved();
}
