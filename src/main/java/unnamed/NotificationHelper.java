/*
 * Builds and posts one status-bar notification per incoming message, handing title, body, notify
 * id, tap intent, a final pass over the notification and cancellation to a NotificationStyle,
 * folded or unfolded as the status bar config says. showNotification works out a sender display
 * name and a session name, builds ticker text, and picks a small icon and a large avatar. It then
 * chooses a notification channel from the ring, vibrate and mute settings and a 1.5 s throttle
 * before posting. The constructor sets the style and updateStyle swaps it, cancelling the old
 * style's notifications first. With no status bar config at construction the style stays null, and
 * showNotification posts nothing unless a later updateStyle(true) creates one.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.n.g;
import com.netease.nimlib.q.a;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Map;

final class NotificationHelper {
    private NotificationManager notificationManager;
    private Context context;
    /**
     * Null when no status bar config existed at construction; each method checks for null or
     * relies on instanceof, which is false for null.
     */
    private NotificationStyle style;
    /**
     * App icon bitmap, decoded once and reused as the large icon whenever no avatar is supplied.
     */
    private Bitmap cachedAvatar;
    /**
     * elapsedRealtime of the last notification allowed to ring or vibrate; starts at 0.
     */
    private long lastNotifyTime = 0;

    /**
     * Reads the context and status bar config once, and creates the channels up front, before any
     * showNotification call.
     */
    NotificationHelper() {
        this.context = AccountInfo.getContext();
        StatusBarNotificationConfig config = AccountInfo.getSettings().statusBarConfig;
        if (config != null) {
            this.style = config.notificationFolded ? new FoldedNotificationStyle(this.context) : new UnfoldedNotificationStyle(this.context);
            StringBuilder append = new StringBuilder("init notificationStyle ").append(config.notificationFolded ? "FoldedNotification" : "UnfoldedNotification");
            Logger.info(append.toString());
        }
        this.notificationManager = (NotificationManager) this.context.getSystemService("notification");
        NotificationChannels.createChannels(this.context);
    }

    final boolean isFolded() {
        return this.style != null && (this.style instanceof FoldedNotificationStyle);
    }

    final void updateStyle(boolean folded) {
        // XOR is true only when the current style kind differs from the requested one, so repeated
        // calls with the same value keep the style. A null style counts as unfolded, so
        // updateStyle(false) leaves it null.
        if (this.style instanceof FoldedNotificationStyle ^ folded) {
            // Cancels through the old style before it is dropped; once it is replaced, what it
            // posted can no longer be cancelled through this helper.
            cancelNotifications();
            this.style = folded ? new FoldedNotificationStyle(this.context) : new UnfoldedNotificationStyle(this.context);
            StringBuilder append = new StringBuilder("update notificationStyle to ").append(folded ? "FoldedNotification" : "UnfoldedNotification");
            Logger.info(append.toString());
        }
    }

    /**
     * mute suppresses sound and vibration; messageCount and userMessages feed the style's title
     * and intent, and for a folded style they also decide the avatar rule.
     */
    final void showNotification(a currentMessage, Map<String, a> userMessages, String targetId, int messageCount, boolean mute) {
        CharSequence messageText;
        StatusBarNotificationConfig config = AccountInfo.getSettings().statusBarConfig;
        if (config != null && this.style != null) {
            MessageNotifierInfoProvider provider = AccountInfo.getSettings().notifierInfo;
            String displayName;
            // The display name falls back in order: the provider's name, the sender's team
            // nickname (team sessions only), targetId, then the sender account. Example: a team
            // message with no provider, no team nick and an empty targetId shows getFromAccount().
            if (provider == null || TextUtils.isEmpty(displayName = provider.getDisplayNameForMessageNotifier(currentMessage.getFromAccount(), currentMessage.getSessionId(), currentMessage.getSessionType()))) {
                TeamMember member;
                if (currentMessage.getSessionType() == SessionTypeEnum.Team
                        && (member = TeamCache.getMember(currentMessage.getSessionId(), currentMessage.getFromAccount())) != null
                        && !TextUtils.isEmpty(member.getTeamNick())) {
                    displayName = member.getTeamNick();
                } else if (!TextUtils.isEmpty(targetId)) {
                    displayName = targetId;
                } else {
                    displayName = currentMessage.getFromAccount();
                }
            }
            String sessionName;
            if (currentMessage.getSessionType() == SessionTypeEnum.P2P) {
                sessionName = displayName;
            } else if (currentMessage.getSessionType() == SessionTypeEnum.Team) {
                // The team name is read from the local team table; the session id is escaped
                // because it is joined into the SQL text.
                String sql = "SELECT name from team where id='" + SqlUtils.escape(currentMessage.getSessionId()) + "'";
                Cursor cursor = DatabaseManager.getInstance().getDatabase().query(sql);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        sessionName = cursor.getString(0);
                    } else {
                        sessionName = null;
                    }
                    // The cursor is closed whether or not a row was found.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } else {
                    sessionName = null;
                }
                // An empty or missing team name is replaced by customTitleWhenTeamNameEmpty when
                // that is set; a name still null falls back to the session id.
                if (TextUtils.isEmpty(sessionName)) {
                    StatusBarNotificationConfig teamConfig = AccountInfo.getSettings().statusBarConfig;
                    if (teamConfig != null && !TextUtils.isEmpty(teamConfig.customTitleWhenTeamNameEmpty)) {
                        sessionName = teamConfig.customTitleWhenTeamNameEmpty;
                    }
                }
                if (sessionName == null) {
                    sessionName = currentMessage.getSessionId();
                }
            } else {
                // Session types other than P2P and Team take the app label resource as their name.
                sessionName = this.context.getString(this.context.getApplicationInfo().labelRes);
            }
            // Hidden content replaces the style's title with a fixed literal, so neither the
            // sender nor the session name appears in the title.
            String contentTitle = config.hideContent ? "新消息" : this.style.buildTitle(messageCount, userMessages, sessionName, config.titleOnlyShowAppName);
            CharSequence contentText = this.style.buildContentText(currentMessage, displayName, userMessages, config.hideContent);
            // Called before createContentIntent; for the unfolded style this also records the id
            // so that cancelAll can remove it later.
            int notifyId = this.style.getNotifyId(currentMessage);
            MessageFormatter settingsFormatter = AccountInfo.getSettings().messageFormatter;
            // The ticker comes from the configured formatter, preferring its CharSequence variant;
            // empty output or no formatter falls back to status_bar_ticker_text formatted with the
            // session name.
            if (settingsFormatter != null) {
                if (settingsFormatter instanceof CharsMessageFormatter) {
                    messageText = ((CharsMessageFormatter) settingsFormatter).makeTickerChars(displayName, currentMessage);
                } else {
                    messageText = settingsFormatter.makeTicker(displayName, currentMessage);
                }
                if (TextUtils.isEmpty(messageText)) {
                    messageText = String.format(AccountInfo.getStrings().status_bar_ticker_text, sessionName);
                }
            } else {
                messageText = String.format(AccountInfo.getStrings().status_bar_ticker_text, sessionName);
            }
            int icon = 0;
            // 0 means no custom icon. A custom id is checked by loading its drawable, and any
            // failure falls back to the app icon.
            if (config.notificationSmallIconId == 0) {
                icon = this.context.getApplicationInfo().icon;
            } else {
                try {
                    this.context.getResources().getDrawable(config.notificationSmallIconId);
                    icon = config.notificationSmallIconId;
                } catch (Throwable throwable) {
                    icon = this.context.getApplicationInfo().icon;
                }
            }
            long time = currentMessage.getTime();
            Bitmap bitmap = null;
            // Avatars are asked for only when content is shown, and for the folded style only
            // while userMessages holds at most one entry; P2P asks by sender account, Team by
            // session id.
            if (!config.hideContent) {
                MessageNotifierInfoProvider actionInfo = AccountInfo.getSettings().notifierInfo;
                if (actionInfo != null && (!(this.style instanceof FoldedNotificationStyle) || userMessages.size() <= 1)) {
                    if (currentMessage.getSessionType() == SessionTypeEnum.P2P) {
                        bitmap = actionInfo.getAvatarForMessageNotifier(SessionTypeEnum.P2P, currentMessage.getFromAccount());
                    } else if (currentMessage.getSessionType() == SessionTypeEnum.Team) {
                        bitmap = actionInfo.getAvatarForMessageNotifier(SessionTypeEnum.Team, currentMessage.getSessionId());
                    }
                }
            }
            // Without an avatar the app icon is used, decoded once into cachedAvatar; a non-bitmap
            // icon leaves bitmap null and is tried again on the next call.
            if (bitmap == null && this.cachedAvatar == null) {
                PackageManager packageManager = this.context.getPackageManager();
                Drawable appIcon = this.context.getApplicationInfo().loadIcon(packageManager);
                if (appIcon != null && (appIcon instanceof BitmapDrawable)) {
                    bitmap = this.cachedAvatar = ((BitmapDrawable) appIcon).getBitmap();
                }
            } else if (bitmap == null && this.cachedAvatar != null) {
                bitmap = this.cachedAvatar;
            }
            PendingIntent pendingIntent = this.style.createContentIntent(userMessages);
            // With no content intent nothing is posted and lastNotifyTime is left unchanged.
            if (pendingIntent != null) {
                // A notification within 1.5 s of the previous one neither rings nor vibrates
                long elapsedTime = SystemClock.elapsedRealtime();
                boolean silentMessage = elapsedTime - this.lastNotifyTime < 1500;
                // Only an audible notification moves the window, so calls arriving under 1.5 s
                // apart stay silent until 1.5 s have passed since the last audible one. Example:
                // audible at 10000 ms, calls at 11200 and 11400 are silent, and 11600 is audible
                // and becomes the new base.
                if (elapsedTime - this.lastNotifyTime >= 1500) {
                    this.lastNotifyTime = elapsedTime;
                }
                // When shouldNotify holds, at least one of playSound and playVibrate is true, so
                // one branch below always replaces the starting channel; otherwise the silent
                // channel is used.
                boolean shouldNotify = !mute && (config.ring || config.vibrate) && !silentMessage;
                boolean playSound = config.ring && !silentMessage;
                boolean playVibrate = config.vibrate && !silentMessage;
                String channelId = NotificationChannels.channelWithSoundAndVibrate(this.context);
                if (shouldNotify) {
                    if (playSound && playVibrate) {
                        channelId = NotificationChannels.channelWithSoundAndVibrate(this.context);
                    } else if (playSound) {
                        channelId = NotificationChannels.channelWithSound(this.context);
                    } else if (playVibrate) {
                        channelId = NotificationChannels.channelWithVibrate(this.context);
                    }
                } else {
                    channelId = NotificationChannels.silentChannel(this.context);
                }
                Notifications.Builder builder = new Notifications.Builder(this.context, channelId);
                Notifications.Builder titledBuilder = builder.setContentTitle(contentTitle).setContentText(contentText);
                titledBuilder.notification.flags |= 16;
                Notifications.Builder iconBuilder = titledBuilder.setContentIntent(pendingIntent).setTicker(messageText).setSmallIcon(icon);
                // The time shown is the message time, not the posting time.
                iconBuilder.notification.when = time;
                iconBuilder.largeIcon = bitmap;
                iconBuilder.setColor(config.notificationColor);
                // These also gate the defaults and sound fields that are set directly on the
                // notification below.
                boolean soundEnabled = playSound && !mute;
                boolean vibrateEnabled = playVibrate && !mute;
                boolean useLights = false;
                // A custom LED needs a colour other than -1 and positive on and off times;
                // otherwise bit 4 of defaults asks for the default lights.
                if (config.ledARGB != -1 && config.ledOnMs > 0 && config.ledOffMs > 0) {
                    useLights = true;
                }
                // Custom LED settings replace the default lights
                int defaults = useLights ? 0 : 4;
                if (vibrateEnabled) {
                    defaults |= 2;
                }
                if (soundEnabled) {
                    // A configured sound URI is set on the notification instead of the
                    // default-sound bit, with audioStreamType set to -1 alongside it.
                    if (config.notificationSound != null) {
                        builder.notification.sound = Uri.parse(config.notificationSound);
                        builder.notification.audioStreamType = -1;
                    } else {
                        defaults |= 1;
                    }
                }
                builder.notification.defaults = defaults;
                // When the default lights are requested, bit 1 of flags is set as well.
                if ((defaults & 4) != 0) {
                    builder.notification.flags |= 1;
                }
                if (useLights) {
                    int ledArgb = config.ledARGB;
                    int ledOnMs = config.ledOnMs;
                    int ledOffMs = config.ledOffMs;
                    builder.notification.ledARGB = ledArgb;
                    builder.notification.ledOnMS = ledOnMs;
                    builder.notification.ledOffMS = ledOffMs;
                    // ledOnMs and ledOffMs are positive in this branch, so lightsOn is true and
                    // the low flag bit ends up set.
                    boolean lightsOn = builder.notification.ledOnMS != 0 && builder.notification.ledOffMS != 0;
                    builder.notification.flags = (builder.notification.flags & -2) | (lightsOn ? 1 : 0);
                }
                Notification notification = builder.build();
                // The style gets a final pass over the built notification, with the message count,
                // before it is posted.
                this.style.postProcessNotification(notification, messageCount);
                // Posted under the same tag that UnfoldedNotificationStyle.cancelAll uses; reusing
                // a notify id replaces the earlier notification with that tag and id.
                this.notificationManager.notify(g.MESSAGE.a(), notifyId, notification);
            }
        }
    }

    /**
     * Does nothing when no style exists.
     */
    final void cancelNotifications() {
        if (this.style != null) {
            this.style.cancelAll(this.notificationManager);
        }
    }
}
