/*
 * Defines what a notification layout must supply to NotificationHelper: a title, body text, a
 * notify id, a tap intent, a final pass over the built notification, and cancellation of what it
 * posted. Subclasses share the stored context and two helpers: buildContent turns one message into
 * body text, and getAppName resolves the app label.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.nimlib.q.a;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public abstract class NotificationStyle {
    protected Context context;

    public NotificationStyle(Context context) {
        this.context = context;
    }

    public abstract String buildTitle(int messageCount, Map<String, a> messages, String sessionName, boolean titleOnlyShowAppName);

    public abstract CharSequence buildContentText(a message, String fromNick, Map<String, a> messages, boolean hideContent);

    /**
     * NotificationHelper calls this once per posted notification, before createContentIntent.
     */
    public abstract int getNotifyId(a message);

    public abstract PendingIntent createContentIntent(Map<String, a> messages);

    public abstract void postProcessNotification(Notification notification, int messageCount);

    public abstract void cancelAll(NotificationManager notificationManager);

    /**
     * Body text precedence: push content, then the configured formatter's non-empty result, then
     * the message's own content, then a format string for its type filled with fromNick.
     */
    protected static CharSequence buildContent(a currentMessage, String fromNick) {
        String sessionText;
        if (!TextUtils.isEmpty(currentMessage.getPushContent())) {
            // Team push content gets a "fromNick: " prefix only when the message config enables
            // push nick.
            if (currentMessage.getSessionType() == SessionTypeEnum.Team && currentMessage.getConfig().enablePushNick) {
                sessionText = fromNick + ": " + currentMessage.getPushContent();
            } else {
                sessionText = currentMessage.getPushContent();
            }
            return sessionText;
        }
        MessageFormatter settingsFormatter = AccountInfo.getSettings().messageFormatter;
        if (settingsFormatter != null) {
            // The CharSequence variant is used when the formatter implements
            // CharsMessageFormatter; an empty result falls through to the defaults below.
            CharSequence formatted = settingsFormatter instanceof CharsMessageFormatter ? ((CharsMessageFormatter) settingsFormatter).makeNotifyContentChars(fromNick, currentMessage) : settingsFormatter.makeNotifyContent(fromNick, currentMessage);
            if (!TextUtils.isEmpty(formatted)) {
                return formatted;
            }
        }
        // Text messages, and any message with non-empty content, show that content, prefixed with
        // "fromNick: " in team sessions. Otherwise image, audio, video, file, location,
        // notification, custom, avchat and tip messages each use their own format string, and any
        // other type uses the unsupported-message string. Example: a team image with empty content
        // gives status_bar_image_message formatted with fromNick.
        return currentMessage.getMsgType() == MsgTypeEnum.text || !TextUtils.isEmpty(currentMessage.getContent()) ? currentMessage.getSessionType() == SessionTypeEnum.Team ? fromNick + ": " + currentMessage.getContent() : currentMessage.getContent() : currentMessage.getMsgType() == MsgTypeEnum.image ? String.format(AccountInfo.getStrings().status_bar_image_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.audio ? String.format(AccountInfo.getStrings().status_bar_audio_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.video ? String.format(AccountInfo.getStrings().status_bar_video_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.file ? String.format(AccountInfo.getStrings().status_bar_file_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.location ? String.format(AccountInfo.getStrings().status_bar_location_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.notification ? String.format(AccountInfo.getStrings().status_bar_notification_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.custom ? String.format(AccountInfo.getStrings().status_bar_custom_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.avchat ? String.format(AccountInfo.getStrings().status_bar_avchat_message, fromNick) : currentMessage.getMsgType() == MsgTypeEnum.tip ? String.format(AccountInfo.getStrings().status_bar_tip_message, fromNick) : String.format(AccountInfo.getStrings().status_bar_unsupported_message, fromNick);
    }

    /**
     * With no label resource the label comes from PackageManager, and a failed lookup gives an
     * empty string.
     */
    protected final String getAppName() {
        String appName;
        if (this.context.getApplicationInfo().labelRes == 0) {
            PackageManager packageManager = this.context.getPackageManager();
            ApplicationInfo appInfo = null;
            try {
                appInfo = packageManager.getApplicationInfo(this.context.getApplicationInfo().packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            appName = (String) (appInfo != null ? packageManager.getApplicationLabel(appInfo) : "");
        } else {
            appName = this.context.getString(this.context.getApplicationInfo().labelRes);
        }
        return appName;
    }
}
