/*
 * Holds, through a lazily created singleton, the image loader that PopupItem rows use to show
 * their icons, and hands out new popup windows. Only the first shareInstance call creates the
 * instance; later calls return it and ignore their argument.
 */
package wang.igood.base.widget.GoodListPopupWindow;

import wang.igood.base.handler.IUIImageLoader;

public class GoodListPopupWindowManager {
    private static IUIImageLoader iuiImageLoader;
    private static GoodListPopupWindowManager instance;
    private GoodListPopupWindow goodListPopupWindow;

    private GoodListPopupWindowManager(IUIImageLoader iuiImageLoader) {
        // This writes the static field, so getUiImageLoader returns null until shareInstance has
        // run once.
        this.iuiImageLoader = iuiImageLoader;
    }

    public static IUIImageLoader getUiImageLoader() {
        return iuiImageLoader;
    }

    public GoodListPopupWindow getPopupWindow() {
        // Each call builds a fresh window, which still needs init before show.
        return new GoodListPopupWindow();
    }

    public static GoodListPopupWindowManager shareInstance(IUIImageLoader iuiImageLoader) {
        if(instance == null) {
            instance = new GoodListPopupWindowManager(iuiImageLoader);
        }
        return instance;
    }
}
