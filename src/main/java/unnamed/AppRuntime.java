package unnamed;

import android.os.Handler;

/**
 * SDK 运行时: 任务在主线程 Handler 上执行。
 */
public final class AppRuntime {
    private static final AppRuntime instance = new AppRuntime();

    public static AppRuntime getInstance() {
        return instance;
    }

    public final Handler getHandler() {
        return ThreadUtils.getMainHandler();
    }
}
