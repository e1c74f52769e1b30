package unnamed;

/**
 * team 表 creator 列的索引。
 */
public final class ColumnTeamCreator extends ColumnIndex {
    public ColumnTeamCreator() {
        super("team", "creator");
    }
}
