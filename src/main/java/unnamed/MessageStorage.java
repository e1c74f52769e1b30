package unnamed;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 本地消息存储: 消息按 uuid (带本地 id), 已撤回的 uuid, 最近会话, 收到的已读回执。
 */
public final class MessageStorage {
    private static final Map<String, com.netease.nimlib.q.a> messages = new HashMap<>();
    private static final Map<String, Long> localIds = new HashMap<>();
    private static final Set<String> revokedUuids = new HashSet<>();
    private static final Map<String, com.netease.nimlib.q.l> recentContacts = new HashMap<>();
    private static long nextId = 1;

    public static synchronized void saveMessage(com.netease.nimlib.q.a message) {
        messages.put(message.getUuid(), message);
        if (!localIds.containsKey(message.getUuid())) {
            localIds.put(message.getUuid(), nextId++);
        }
    }

    public static synchronized void saveMessages(List<com.netease.nimlib.q.a> list) {
        for (com.netease.nimlib.q.a message : list) {
            saveMessage(message);
        }
    }

    public static synchronized void deleteMessage(IMMessage message) {
        messages.remove(message.getUuid());
        localIds.remove(message.getUuid());
    }

    /**
     * 0 for a message not stored here.
     */
    public static synchronized long queryMessageIdByUuid(String uuid) {
        Long id = localIds.get(uuid);
        return id == null ? 0L : id;
    }

    /**
     * The message status, or with attach the attachment status, as its enum ordinal; 0 when
     * unknown.
     */
    public static synchronized int queryMessageStatus(String uuid, boolean attach) {
        com.netease.nimlib.q.a message = messages.get(uuid);
        if (message == null) {
            return 0;
        }
        Enum<?> status = attach ? message.getAttachStatus() : message.getStatus();
        return status == null ? 0 : status.ordinal();
    }

    public static synchronized IMMessage queryMessageByUuid(String uuid) {
        return messages.get(uuid);
    }

    public static synchronized void saveRevokedUuid(String uuid) {
        revokedUuids.add(uuid);
    }

    /**
     * The uuid itself when it was recorded as revoked, else null.
     */
    public static synchronized String queryRevokedUuid(String uuid) {
        return revokedUuids.contains(uuid) ? uuid : null;
    }

    public static synchronized com.netease.nimlib.q.l queryRecentContact(String sessionId, SessionTypeEnum type) {
        return recentContacts.get(type + "/" + sessionId);
    }

    public static synchronized void saveRecentContact(com.netease.nimlib.q.l contact) {
        recentContacts.put(contact.getSessionType() + "/" + contact.getContactId(), contact);
    }

    public static Map<String, TimedEntry> queryMessageReceipts(List<String> sessionIds) {
        return ReceiptCacheHolder.Holder.INSTANCE.getMessageReceipts(sessionIds);
    }
}
