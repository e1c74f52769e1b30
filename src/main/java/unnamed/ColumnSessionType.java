package unnamed;

/**
 * lastMsg 表 sessiontype 列的索引。
 */
public final class ColumnSessionType extends ColumnIndex {
    public ColumnSessionType() {
        super("lastMsg", "sessiontype");
    }
}
