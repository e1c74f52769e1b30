package unnamed;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A message counts as unread while its session still has unread messages.
 */
public final class MessageTimeChecker {
    public static boolean isUnreadMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        com.netease.nimlib.q.l contact = MessageStorage.queryRecentContact(sessionId, sessionType);
        return contact != null && contact.getUnreadCount() > 0;
    }
}
