/*
 * Gives each message its own notification: the title is the session name or the app name, the body
 * comes from buildContent, and both the notify id and the intent request code come from the
 * message. Ids handed out by getNotifyId are kept in a set, so cancelAll can cancel exactly those
 * notifications and then forget them.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.n.g;
import com.netease.nimlib.q.a;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class UnfoldedNotificationStyle extends NotificationStyle {
    /**
     * Grows with each distinct id posted until cancelAll empties it; duplicate ids collapse.
     */
    private HashSet<Integer> notificationIds = new HashSet<>();

    public UnfoldedNotificationStyle(Context context) {
        super(context);
    }

    @Override
    public final String buildTitle(int messageCount, Map<String, a> messageMap, String targetId, boolean titleOnlyShowAppName) {
        if (titleOnlyShowAppName) {
            return getAppName();
        }
        return targetId;
    }

    @Override
    public final CharSequence buildContentText(a currentMessage, String fromNick, Map<String, a> messageMap, boolean hideContent) {
        if (hideContent) {
            return AccountInfo.getStrings().status_bar_hidden_message_content;
        }
        return buildContent(currentMessage, fromNick);
    }

    @Override
    public final int getNotifyId(a currentMessage) {
        int notifyId = toNotifyId(currentMessage);
        this.notificationIds.add(Integer.valueOf(notifyId));
        return notifyId;
    }

    /**
     * The id is the absolute value of currentMessage.d() cast to int; a null message gives 0.
     */
    private static int toNotifyId(a currentMessage) {
        if (currentMessage != null) {
            return Math.abs((int) currentMessage.d());
        }
        return 0;
    }

    @Override
    public final PendingIntent createContentIntent(Map<String, a> messageMap) {
        Intent intent = new Intent();
        intent.setComponent(NotificationRouter.getComponent());
        a notifyContent = null;
        // Only the first map value, wrapped in a one-element list, is attached. With a null or
        // empty map no extra is added and the request code is 0, while otherwise the message's own
        // id keeps pending intents for different messages apart.
        if (messageMap != null && messageMap.size() > 0) {
            notifyContent = (a) messageMap.values().toArray()[0];
            ArrayList notifyContentTmp = new ArrayList();
            notifyContentTmp.add(notifyContent);
            intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notifyContentTmp);
        }
        intent.addFlags(603979776);
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(268435456);
        return PendingIntent.getActivity(this.context, toNotifyId(notifyContent), intent, 134217728);
    }

    @Override
    public final void postProcessNotification(Notification notification, int messageCount) {
    }

    @Override
    public final void cancelAll(NotificationManager notificationManager) {
        // Removing through the iterator while cancelling leaves the set empty, so a later call
        // cancels none of these ids again.
        Iterator<Integer> iterator = this.notificationIds.iterator();
        while (iterator.hasNext()) {
            notificationManager.cancel(g.MESSAGE.a(), iterator.next().intValue());
            iterator.remove();
        }
    }
}
