package unnamed;

/**
 * team 表 name 列的索引。
 */
public final class ColumnTeamName extends ColumnIndex {
    public ColumnTeamName() {
        super("team", "name");
    }
}
