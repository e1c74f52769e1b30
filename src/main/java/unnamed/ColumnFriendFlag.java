package unnamed;

/**
 * friend 表 flag 列的索引。
 */
public final class ColumnFriendFlag extends ColumnIndex {
    public ColumnFriendFlag() {
        super("friend", "flag");
    }
}
