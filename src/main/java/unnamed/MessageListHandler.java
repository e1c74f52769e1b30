/*
 * Turns a list response of message records into values from ParamConverter.toMessage and
 * dispatches them along with the response. A failed HTTP response is dispatched with null. When
 * the request's sync flag is set, records with no local row are saved after dispatch. Records that
 * already exist locally instead take their stored status and, for file attachments, their stored
 * attachment status.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MessageListHandler extends MessageHandler2 {

    @Override
    public void handle(BaseResponse response) {
        if (!response.isHttpOk()) {
            dispatch(response, null);
            return;
        }

        // The cast assumes this response's request element is a MessageElement. Its sync flag
        // decides whether local storage is consulted at all.
        MessageElement element = (MessageElement) toElement(response);
        List<IntStringMap> records = ((RecordListMessage) response).getRecords();
        ArrayList<com.netease.nimlib.q.a> appendMessages = new ArrayList<>(records.size());
        ArrayList<com.netease.nimlib.q.a> updateMessages = new ArrayList<>();
        Set<String> messageIds = new HashSet<>(records.size());
        for (IntStringMap record : records) {
            // Record key 11 is compared with uuids gathered from earlier parsed records, so
            // repeats within one response are dropped. A record that fails to parse adds no uuid,
            // so a later record with the same key 11 still gets parsed.
            if (!messageIds.contains(record.getString(11))) {
                com.netease.nimlib.q.a message = ParamConverter.toMessage(record, false);
                if (message != null) {
                    appendMessages.add(message);
                    messageIds.add(message.getUuid());

                    // Messages not yet stored locally are saved; stored ones take their local status
                    if (element.getSync() && MessageStorage.queryMessageIdByUuid(message.getUuid()) == 0) {
                        updateMessages.add(message);
                    } else if (element.getSync()) {
                        // The second argument picks which stored value is read: false for the
                        // message status, true for the attachment status.
                        message.setStatus(MsgStatusEnum.statusOfValue(MessageStorage.queryMessageStatus(message.getUuid(), false)));
                        if (message.getAttachment() instanceof FileAttachment) {
                            message.setAttachStatus(AttachStatusEnum.statusOfValue(MessageStorage.queryMessageStatus(message.getUuid(), true)));
                        }
                    }
                }
            }
        }
        // Saving waits until after dispatch, so listeners receive the list before the database
        // write.
        ParamConverter.prepareMessages(appendMessages);
        dispatch(response, appendMessages);
        if (updateMessages.size() > 0) {
            MessageStorage.saveMessages(updateMessages);
        }
    }
}
