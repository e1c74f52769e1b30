package unnamed;

import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

/**
 * Passes a revoke notice on to the UI process channel.
 */
public final class NotificationSender {
    public static void send(RevokeMsgNotification notification) {
        UiChannel.getInstance().sendPush("revoke:" + notification.getMessage().getUuid());
    }
}
