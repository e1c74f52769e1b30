package unnamed;

/**
 * friend 表 alias 列的索引。
 */
public final class ColumnFriendAlias extends ColumnIndex {
    public ColumnFriendAlias() {
        super("friend", "alias");
    }
}
