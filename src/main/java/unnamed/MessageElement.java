/*
 * Describes a message query over one session: a session id, a time window, an anchor id, a limit
 * and a direction, optionally narrowed to message types. The session type picks the string
 * encoding of the id and both header bytes, so Team and non-Team queries go out differently. The
 * sync flag is not serialized; it is read back through getSync.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class MessageElement extends Request2 {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private long startTime;
    private long endTime;
    private long anchorId;
    private int limit;
    private boolean reverse;
    private boolean sync;
    private MsgTypeEnum[] msgTypes;

    public MessageElement(String sessionId, SessionTypeEnum sessionType, long startTime, long endTime, long anchorId, int limit, boolean reverse, boolean sync, MsgTypeEnum[] msgTypes) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.anchorId = anchorId;
        this.limit = limit;
        this.reverse = reverse;
        this.sync = sync;
        this.msgTypes = msgTypes;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        // Team ids use writeLongString; every other session type, including a null one, uses
        // writeString.
        if (this.sessionType == SessionTypeEnum.Team) {
            packer.writeLongString(this.sessionId);
        } else {
            packer.writeString(this.sessionId);
        }
        packer.writeLong(this.startTime);
        packer.writeLong(this.endTime);
        packer.writeLong(this.anchorId);
        packer.writeInt(this.limit);
        packer.writeBoolean(this.reverse);
        // A null or empty type array adds nothing at all, not even a zero count; otherwise the
        // count precedes each type value written as a long.
        if (this.msgTypes != null && this.msgTypes.length > 0) {
            packer.writeVarint(this.msgTypes.length);
            for (MsgTypeEnum type : this.msgTypes) {
                packer.writeLong((long) type.getValue());
            }
        }
        return packer;
    }

    @Override
    public final byte getTypeId() {
        // Team gives type id 8 and category 23; every other session type gives 7 and 6.
        if (this.sessionType == SessionTypeEnum.Team) {
            return (byte) 8;
        }
        return (byte) 7;
    }

    @Override
    public final byte getCategory() {
        if (this.sessionType == SessionTypeEnum.Team) {
            return (byte) 23;
        }
        return (byte) 6;
    }

    public final boolean getSync() {
        return this.sync;
    }
}
