package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.n.g;
import com.netease.nimlib.q.a;

import java.util.ArrayList;
import java.util.Map;

/**
 * Folds all message notifications into one under a single id. With messages from several
 * sessions the title counts sessions and messages; the text is always the latest message.
 */
public final class FoldedNotificationStyle extends NotificationStyle {
    private static final int NOTIFY_ID = 0x10000;

    public FoldedNotificationStyle(Context context) {
        super(context);
    }

    @Override
    public final String buildTitle(int messageCount, Map<String, a> messages, String sessionName, boolean titleOnlyShowAppName) {
        if (titleOnlyShowAppName) {
            return getAppName();
        }
        if (messages.size() > 1) {
            return String.format(AccountInfo.getStrings().status_bar_multi_messages_incoming, messages.size(), messageCount);
        }
        return sessionName;
    }

    @Override
    public final CharSequence buildContentText(a message, String fromNick, Map<String, a> messages, boolean hideContent) {
        if (hideContent) {
            return AccountInfo.getStrings().status_bar_hidden_message_content;
        }
        return buildContent(message, fromNick);
    }

    @Override
    public final int getNotifyId(a message) {
        return NOTIFY_ID;
    }

    @Override
    public final PendingIntent createContentIntent(Map<String, a> messages) {
        Intent intent = new Intent();
        intent.setComponent(NotificationRouter.getComponent());
        if (messages != null && messages.size() > 0) {
            intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(messages.values()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        return PendingIntent.getActivity(this.context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The count of folded messages shows as the notification number.
     */
    @Override
    public final void postProcessNotification(Notification notification, int messageCount) {
        notification.number = messageCount;
    }

    @Override
    public final void cancelAll(NotificationManager notificationManager) {
        notificationManager.cancel(g.MESSAGE.a(), NOTIFY_ID);
    }
}
