package unnamed;

/**
 * tuser 表 tid 列的索引。
 */
public final class ColumnTeamUserTid extends ColumnIndex {
    public ColumnTeamUserTid() {
        super("tuser", "tid");
    }
}
