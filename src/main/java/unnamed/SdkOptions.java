package unnamed;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * SDK 配置: 通知栏, 通知显示信息, 消息格式化, 撤回与用户资料同步选项。
 */
public class SdkOptions {
    public StatusBarNotificationConfig statusBarConfig;
    public MessageNotifierInfoProvider notifierInfo;
    public MessageFormatter messageFormatter;
    public boolean decreaseUnreadOnRevoke = true;
    public boolean userInfoSyncEnabled = true;
}
