package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已读回执缓存: 我发出的回执 (会话 -> 时间) 和收到的回执 (会话 -> 时间与最大时间)。
 */
public final class ReceiptCacheHolder {
    private final Map<String, SessionTime> sendReceipts = new HashMap<>();
    private final Map<String, TimedEntry> messageReceipts = new HashMap<>();

    public final synchronized void putSendReceipt(SessionTime receipt) {
        sendReceipts.put(receipt.getSessionId(), receipt);
    }

    public final synchronized void putMessageReceipts(List<TimedEntry> entries) {
        for (TimedEntry entry : entries) {
            messageReceipts.put(entry.sessionId, entry);
        }
    }

    public final synchronized Map<String, TimedEntry> getMessageReceipts(List<String> sessionIds) {
        Map<String, TimedEntry> result = new HashMap<>();
        for (String id : sessionIds) {
            TimedEntry entry = messageReceipts.get(id);
            if (entry != null) {
                result.put(id, entry);
            }
        }
        return result;
    }

    public static final class Holder {
        public static final ReceiptCacheHolder INSTANCE = new ReceiptCacheHolder();
    }
}
