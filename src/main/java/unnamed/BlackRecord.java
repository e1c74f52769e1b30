package unnamed;

/**
 * 黑名单与静音记录: 帐号, 静音 (1 是), 拉黑 (1 是), 添加时间和更新时间。
 */
public final class BlackRecord {
    private final String account;
    private int muted;
    private int blacklist;
    private long addTime;
    private long updateTime;

    public BlackRecord(String account, int muted, int blacklist, long addTime, long updateTime) {
        this.account = account;
        this.muted = muted;
        this.blacklist = blacklist;
        this.addTime = addTime;
        this.updateTime = updateTime;
    }

    public final String getAccount() {
        return account;
    }

    public final void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public final void setMuted(int muted) {
        this.muted = muted;
    }

    public final boolean isBlacklisted() {
        return blacklist == 1;
    }

    public final boolean isMuted() {
        return muted == 1;
    }
}
