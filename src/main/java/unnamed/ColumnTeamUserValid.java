package unnamed;

/**
 * tuser 表 valid 列的索引。
 */
public final class ColumnTeamUserValid extends ColumnIndex {
    public ColumnTeamUserValid() {
        super("tuser", "valid");
    }
}
