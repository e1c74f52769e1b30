package unnamed;

/**
 * Geometry of a floating window: position and size, content width and its limits, edge margin,
 * height/width ratio, and the screen size with its status bar height (all in pixels).
 */
public class FloatWindowParams {
    public int x;
    public int y;
    public int width;
    public int height;
    public int contentWidth;
    public int minWidth;
    public int maxWidth;
    public int margin;
    public float ratio;
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;
}
