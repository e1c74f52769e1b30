package unnamed;

/**
 * team 表 type 列的索引。
 */
public final class ColumnTeamType extends ColumnIndex {
    public ColumnTeamType() {
        super("team", "type");
    }
}
