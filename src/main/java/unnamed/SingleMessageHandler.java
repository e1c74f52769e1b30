/*
 * Handles one pushed message record. It parses the record and writes it into the message cache,
 * and only when that write succeeds does it store the message and announce it. Separately, when
 * user-info sync is enabled, it fetches user info for the key 2 account if the record's key 14
 * time is newer than the cached update time.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SingleMessageHandler extends MessageHandler2 {

    @Override
    public void handle(BaseResponse response) {

        IntStringMap record = ((RecordMessage) response).getRecord();
        com.netease.nimlib.q.a message = ParamConverter.parseMessage(record);
        // A record that does not parse ends handling, which also skips the user-info check.
        if (message == null) {
            return;
        }
        ArrayList<com.netease.nimlib.q.a> appendMessages = new ArrayList<>();
        appendMessages.add(message);
        // The result of the cache write decides whether the message is saved and announced.
        boolean writeSuccess = MessageCacheWriter.writeMessages(appendMessages);
        if (writeSuccess) {
            MessageStorage.saveMessage(message);
            // Record key 6 is passed along with the wrapped list.
            NotifyCenter.notifyReceivedMessages(ParamConverter.wrapReceivedMessages(appendMessages, record.getString(6)));
        }

        // Refresh the sender's user info when the message carries a newer update time
        if (UserSession.isUserInfoSyncEnabled()) {
            if (record.containsKey(14)) {
                long time = record.getLong(14);
                String sessionId = record.getString(2);
                // For example, a cached time of 100 and a record time of 150 trigger a fetch,
                // while an equal time does not, and an empty session id never does.
                if (time > UserCache.getUpdateTime(sessionId) && !TextUtils.isEmpty(sessionId)) {
                    List<String> lst = new ArrayList<>(1);
                    lst.add(sessionId);
                    UserInfoHelper.fetchUserInfos(lst);
                }
            }
        }
    }
}
