/*
 * Processes message revocation in three forms: the result of this client's own revoke request, a
 * single revoke notice, and a batch of revoke records. Each form deletes the local message and
 * records its uuid as revoked. The two notice forms skip uuids that are already recorded, so a
 * revoke reaching both paths is only handled once. Notices become RevokeMsgNotification objects
 * that may lower the session's unread count before being sent, removed from the cache and passed
 * to observers. A batch whose flag is 1 also posts an acknowledgement listing the record ids.
 */
package unnamed;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RevokeMessageHandler extends MessageHandler2 {

    @Override
    public void handle(BaseResponse response) {
        // For the own-request result, the message held by the request element is removed from
        // storage and cache only on HTTP success, but dispatch runs either way.
        if (response instanceof EmptyMessageC) {
            if (response.isHttpOk()) {
                ChatMessageElement element = (ChatMessageElement) toElement(response);
                com.netease.nimlib.q.a revoked = element.getMessage();
                if (revoked != null) {
                    MessageStorage.deleteMessage(revoked);
                    MessageStorage.saveRevokedUuid(revoked.getUuid());
                    MessageCacheWriter.removeMessage(revoked);
                }
            }
            dispatch(response, null);
        } else if (response instanceof SingleRecordMessage) {
            IntStringMap record = ((SingleRecordMessage) response).getRecord();
            // Key 10 is the uuid. If it is already saved as revoked, this revoke was handled
            // earlier and nothing more happens.
            String uuid = record.getString(10);
            String dropEntity = MessageStorage.queryRevokedUuid(uuid);
            if (!TextUtils.isEmpty(dropEntity)) {
                return;
            }

            com.netease.nimlib.q.a revoked = (com.netease.nimlib.q.a) MessageStorage.queryMessageByUuid(uuid);
            long sentTime = record.getLong(14);
            SessionTypeEnum sessionType = parseSessionType(record);
            boolean existInDB = true;
            // With no local copy, a placeholder is built from the record and existInDB stays
            // false, so the unread count is not touched.
            if (revoked == null) {
                existInDB = false;
                revoked = createEmptyRevokeMessage(record, sentTime, sessionType);
            } else {
                MessageStorage.deleteMessage(revoked);
            }
            // The unread count is lowered only when the message was stored locally and
            // MessageTimeChecker counts it as unread.
            existInDB = existInDB && MessageTimeChecker.isUnreadMessage(revoked.getSessionId(), revoked.getSessionType(), revoked.getTime());
            MessageStorage.saveRevokedUuid(uuid);

            // The revoker comes from key 16, falling back to key 3, the sender.
            String revoker = record.getString(16);
            if (revoker == null) {
                revoker = record.getString(3);
            }
            String fromDevice = record.getString(4);
            // Single notices always carry flag 0.
            RevokeMsgNotification notification = new RevokeMsgNotification(revoked, revoker, fromDevice, 0);
            notifyRevoke(notification, existInDB);
        } else if (response instanceof SequencedListMessage) {
            SequencedListMessage revokedResponse = (SequencedListMessage) response;
            // The sync time is saved before any record is processed.
            long timestamp = revokedResponse.getSequence();
            SettingsStore.setRevokeSyncTime(timestamp);
            List<IntStringMap> records = revokedResponse.getItems();
            List<RevokeMsgNotification> resultMessages = new ArrayList<>();
            List<Long> ids = new ArrayList<>();
            Set<String> modifyUUIDs = new HashSet<>();
            byte flags = revokedResponse.getFlag();
            for (IntStringMap record : records) {
                String uuid = record.getString(10);
                String dropEntity = MessageStorage.queryRevokedUuid(uuid);
                if (!TextUtils.isEmpty(dropEntity)) {
                    continue;
                }

                // Key 6 is the record id, and only positive ids are added to the acknowledgement.
                long id = record.getLong(6);
                long sentTime = record.getLong(14);

                SessionTypeEnum sessionType = parseSessionType(record);

                RevokeMsgNotification notification;
                com.netease.nimlib.q.a revoked = (com.netease.nimlib.q.a) MessageStorage.queryMessageByUuid(uuid);
                if (revoked == null) {
                    revoked = createEmptyRevokeMessage(record, sentTime, sessionType);

                } else {
                    MessageStorage.deleteMessage(revoked);
                    // modifyUUIDs collects the uuids of stored messages that were still unread.
                    // Only these lower the unread count later.
                    if (MessageTimeChecker.isUnreadMessage(revoked.getSessionId(), revoked.getSessionType(), revoked.getTime())) {
                        modifyUUIDs.add(uuid);
                    }
                }
                MessageStorage.saveRevokedUuid(uuid);

                String revoker = record.getString(16);
                if (revoker == null) {
                    revoker = record.getString(3);
                }
                String fromDevice = record.getString(4);
                notification = new RevokeMsgNotification(revoked, revoker, fromDevice, flags);
                resultMessages.add(notification);
                if (id > 0) {
                    ids.add(id);
                }
            }

            // The acknowledgement (kind 7, flags 0x0f) is posted only when the response flag is 1.
            // It goes out before any notification is sent.
            if (flags == 1) {
                ByteListElement element = new ByteListElement();
                element.setKind((byte) 7);
                element.setFlags((byte) 0x0f);
                element.setIds(ids);
                RequestSender.getInstance().post(element, SendPriority.DEFAULT);
            }

            for (RevokeMsgNotification revoke : resultMessages) {
                String uuid = revoke.getMessage().getUuid();
                // existInDB is true only for uuids collected in modifyUUIDs, and an empty uuid
                // never counts.
                boolean existInDB = !TextUtils.isEmpty(uuid) && modifyUUIDs.contains(uuid);
                notifyRevoke(revoke, existInDB);
            }
        }
    }

    /**
     * Record key 1 maps 7 to P2P, 8 to Team and anything else to None.
     */
    private static SessionTypeEnum parseSessionType(IntStringMap record) {
        SessionTypeEnum sessionType = SessionTypeEnum.None;
        int type = record.getInt(1);
        if (type == 7) {
            sessionType = SessionTypeEnum.P2P;
        } else if (type == 8) {
            sessionType = SessionTypeEnum.Team;
        }
        return sessionType;
    }

    // When the session id is the own account, the session is the sender's
    private static com.netease.nimlib.q.a createEmptyRevokeMessage(IntStringMap record, long sentTime, SessionTypeEnum sessionType) {
        // Example: with own account "u1", a session of "u2" is kept, while a session of "u1" is
        // replaced by the sender from key 3. An empty session is kept as it is.
        String session = record.getString(2);
        String from = record.getString(3);
        String sessionAccount = TextUtils.isEmpty(session) || !session.equals(UserSession.getAccount()) ? session : from;
        com.netease.nimlib.q.a message = (com.netease.nimlib.q.a) MessageFactory.createEmptyMessage(sessionAccount, sessionType, sentTime);
        message.setFromAccount(from);
        return message;
    }

    private static void notifyRevoke(RevokeMsgNotification notification, boolean existInDB) {
        IMMessage message = notification.getMessage();
        // The decrement also needs the decreaseUnreadOnRevoke option. The count is clamped so it
        // never goes negative: 0 becomes -1 and then 0.
        if (existInDB && UserSession.getOptions().decreaseUnreadOnRevoke) {
            com.netease.nimlib.q.l existed = MessageStorage.queryRecentContact(message.getSessionId(), message.getSessionType());
            if (existed != null) {
                int unread = existed.getUnreadCount() - 1;
                if (unread <= 0) {
                    unread = 0;
                }
                existed.a(unread);

                MessageStorage.saveRecentContact(existed);
                NotifyCenter.notifyRecentContact(existed);
            }
        }
        // Sending the notification, removing the message from the cache and notifying observers
        // under "MessageObservable/observeRevokeMessage" happen every time, whatever existInDB is.
        NotificationSender.send(notification);
        MessageCacheWriter.removeMessage(message);

        ServiceCallRelay.notifyObservers(MessageObservable.class.getSimpleName() + "/observeRevokeMessage", notification);
    }
}
