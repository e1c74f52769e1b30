package unnamed;

/**
 * lastMsg 表 fromicon 列的索引。
 */
public final class ColumnAccountIcon extends ColumnIndex {
    public ColumnAccountIcon() {
        super("lastMsg", "fromicon");
    }
}
