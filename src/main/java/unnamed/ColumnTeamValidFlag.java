package unnamed;

/**
 * team 表 valid_flag 列的索引。
 */
public final class ColumnTeamValidFlag extends ColumnIndex {
    public ColumnTeamValidFlag() {
        super("team", "valid_flag");
    }
}
