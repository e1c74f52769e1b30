package unnamed;

/**
 * sender_nick 表 nick 列的索引。
 */
public final class ColumnSenderId extends ColumnIndex {
    public ColumnSenderId() {
        super("sender_nick", "nick");
    }
}
