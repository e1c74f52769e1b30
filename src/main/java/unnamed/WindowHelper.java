package unnamed;

import android.content.Context;
import android.view.WindowManager;

public class WindowHelper {
    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
