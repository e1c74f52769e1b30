package unnamed;

/**
 * tuser 表 account 列的索引。
 */
public final class ColumnTeamUserAccount extends ColumnIndex {
    public ColumnTeamUserAccount() {
        super("tuser", "account");
    }
}
