package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Uuids of messages already taken in, so a pushed message delivered twice is taken once.
 */
public final class MessageCacheWriter {
    private static final Set<String> uuids = new HashSet<>();

    /**
     * True when at least one message was new.
     */
    public static synchronized boolean writeMessages(List<com.netease.nimlib.q.a> messages) {
        boolean added = false;
        for (com.netease.nimlib.q.a message : messages) {
            added |= uuids.add(message.getUuid());
        }
        return added;
    }

    public static synchronized void removeMessage(IMMessage message) {
        uuids.remove(message.getUuid());
    }
}
