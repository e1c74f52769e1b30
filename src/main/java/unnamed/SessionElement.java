/*
 * Identifies one session and a timestamp, packing the session type as a single byte, then the id
 * string, then the timestamp long. All three values are fixed at construction and readable through
 * getters.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class SessionElement extends Request2 {
    private SessionTypeEnum sessionType;
    private String sessionId;
    private long timestamp;

    public SessionElement(SessionTypeEnum sessionType, String sessionId, long timestamp) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        // The type's int value is cast to a byte, so only its low eight bits reach the payload; a
        // null session type throws here.
        packer.writeByte((byte) this.sessionType.getValue());
        packer.writeString(this.sessionId);
        packer.writeLong(this.timestamp);
        return packer;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final SessionTypeEnum getSessionType() {
        return this.sessionType;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 7;
    }

    @Override
    public final byte getCategory() {
        return (byte) 16;
    }
}
