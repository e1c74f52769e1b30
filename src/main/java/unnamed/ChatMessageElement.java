/*
 * Builds an IntStringMap snapshot of a message at construction time, keyed by small integers, and
 * packs that map in toProto. The three-argument constructor passes a null sender, so key 3 falls
 * back to the message's own account. The message object passed in is kept for getMessage.
 */
package unnamed;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class ChatMessageElement extends Request2 {
    private com.netease.nimlib.q.a message;
    private IntStringMap body;

    public ChatMessageElement(com.netease.nimlib.q.a message, String extra, String remark) {
        this(message, null, extra, remark);
    }

    public ChatMessageElement(com.netease.nimlib.q.a message, String fromAccount, String extra, String remark) {
        this.message = message;
        this.body = new IntStringMap();
        this.body.putLong(0, message.getTime());
        // Key 1 is set only for P2P (7) and Team (8) sessions; any other session type leaves key 1
        // absent from the map.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            this.body.putInt(1, 7);
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            this.body.putInt(1, 8);
        }
        this.body.putString(2, message.getSessionId());
        // An explicit sender overrides the message's own account only when it is non-empty; null
        // and "" both fall back.
        if (TextUtils.isEmpty(fromAccount)) {
            this.body.putString(3, message.getFromAccount());
        } else {
            this.body.putString(3, fromAccount);
        }
        this.body.putString(4, message.getContent());
        this.body.putLong(11, message.d());
        this.body.putString(10, message.getUuid());
        // Keys 8 and 9 are added only when extra or remark is non-empty, so null and "" both leave
        // them out.
        if (!TextUtils.isEmpty(extra)) {
            this.body.putString(8, extra);
        }
        if (!TextUtils.isEmpty(remark)) {
            this.body.putString(9, remark);
        }
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeMarshallable(this.body);
        return packer;
    }

    public final com.netease.nimlib.q.a getMessage() {
        return this.message;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 7;
    }

    @Override
    public final byte getCategory() {
        return (byte) 13;
    }
}
