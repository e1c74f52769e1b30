/*
 * Decodes a session reference: a type byte, a UTF-8 target string and a long timestamp, read in
 * that order. getSessionType maps the raw byte onto SessionTypeEnum.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

@Command(
        group = 7,
        codes = {"116"}
)
public class SessionMessage extends BaseResponse {
    private byte sessionType;
    private String target;
    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        sessionType = reader.readByte();
        target = reader.readString("utf-8");
        timestamp = reader.readLong();
        return null;
    }

    public final SessionTypeEnum getSessionType() {
        // 0 maps to P2P and 1 to Team; any other byte, such as 2 or -1, falls back to None.
        if (sessionType == 0) {
            return SessionTypeEnum.P2P;
        } else if (sessionType == 1) {
            return SessionTypeEnum.Team;
        }
        return SessionTypeEnum.None;
    }

    public final String getTarget() {
        return target;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
