package unnamed;

import android.content.Context;

/**
 * SDK 核心: 持有应用 Context。
 */
public final class SdkCore {
    private static final SdkCore instance = new SdkCore();

    public static SdkCore getInstance() {
        return instance;
    }

    public final void attach(Context context) {
        AccountInfo.setContext(context);
    }
}
