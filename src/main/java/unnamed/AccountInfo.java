package unnamed;

import android.content.Context;

/**
 * 当前登录帐号, 应用 Context 和 SDK 配置。 SdkCore.attach sets the context; init sets all three.
 */
public class AccountInfo {
    private static Context context;
    private static String account;
    private static SdkOptions options = new SdkOptions();
    private static final NotificationStrings strings = new NotificationStrings();

    public static void init(Context context, String account, SdkOptions options) {
        setContext(context);
        AccountInfo.account = account;
        AccountInfo.options = options != null ? options : new SdkOptions();
    }

    static void setContext(Context context) {
        AccountInfo.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static String getCurrentAccountId() {
        return account;
    }

    public static String getAccountName() {
        return account;
    }

    public static SdkOptions getSettings() {
        return options;
    }

    public static SdkOptions getOptions() {
        return options;
    }

    public static boolean isUserInfoSyncEnabled() {
        return options.userInfoSyncEnabled;
    }

    public static NotificationStrings getStrings() {
        return strings;
    }
}
