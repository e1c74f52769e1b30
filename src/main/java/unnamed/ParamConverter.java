package unnamed;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息记录与消息对象互转。 Record tags as ChatMessageElement writes them: 0 time, 1 session kind (7
 * P2P, 8 Team), 2 session id, 3 sender, 4 content, 10 uuid, 11 server id.
 */
public final class ParamConverter {

    /**
     * Null for a null record or one without a uuid.
     */
    public static com.netease.nimlib.q.a toMessage(IntStringMap record, boolean local) {
        if (record == null || !record.containsKey(10)) {
            return null;
        }
        com.netease.nimlib.q.a message = new com.netease.nimlib.q.a();
        message.setTime(record.getLong(0));
        int kind = record.getInt(1);
        message.setSessionType(kind == 7 ? SessionTypeEnum.P2P : kind == 8 ? SessionTypeEnum.Team : SessionTypeEnum.None);
        message.setSessionId(record.getString(2));
        message.setFromAccount(record.getString(3));
        message.setContent(record.getString(4));
        message.setUuid(record.getString(10));
        message.a(record.getLong(11));
        return message;
    }

    public static com.netease.nimlib.q.a parseMessage(IntStringMap record) {
        return toMessage(record, false);
    }

    public static com.netease.nimlib.q.a convert(IntStringMap record, boolean local) {
        return toMessage(record, local);
    }

    /**
     * Messages taken from the server count as sent.
     */
    public static void prepareMessages(List<com.netease.nimlib.q.a> messages) {
        for (com.netease.nimlib.q.a message : messages) {
            if (message.getStatus() == null) {
                message.setStatus(MsgStatusEnum.success);
            }
        }
    }

    /**
     * The messages as delivered to observers; the batch id is only logged.
     */
    public static List<IMMessage> wrapReceivedMessages(List<com.netease.nimlib.q.a> messages, String batchId) {
        Logger.debug("received " + messages.size() + " messages, batch " + batchId);
        prepareMessages(messages);
        return new ArrayList<IMMessage>(messages);
    }
}
