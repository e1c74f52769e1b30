package unnamed;

import java.util.List;

/**
 * 群消息已读回执: 群id, 消息id, 已读数和未读数(或已读/未读账号列表)。
 */
public final class Entity {
    private final String teamId;
    private final String msgId;
    private final int ackCount;
    private final int unAckCount;
    private List<String> ackAccounts;
    private List<String> unAckAccounts;

    public Entity(String teamId, String msgId, int ackCount, int unAckCount) {
        this.teamId = teamId;
        this.msgId = msgId;
        this.ackCount = ackCount;
        this.unAckCount = unAckCount;
    }

    /**
     * The counts are the sizes of the account lists; a null list counts 0.
     */
    public Entity(String teamId, String msgId, List<String> ackAccounts, List<String> unAckAccounts) {
        this(teamId, msgId, ackAccounts == null ? 0 : ackAccounts.size(), unAckAccounts == null ? 0 : unAckAccounts.size());
        this.ackAccounts = ackAccounts;
        this.unAckAccounts = unAckAccounts;
    }

    public final String getTeamId() {
        return teamId;
    }

    public final String getMsgId() {
        return msgId;
    }

    public final int getAckCount() {
        return ackCount;
    }

    public final int getUnAckCount() {
        return unAckCount;
    }

    public final List<String> getAckAccounts() {
        return ackAccounts;
    }

    public final List<String> getUnAckAccounts() {
        return unAckAccounts;
    }
}
