package unnamed;

/**
 * message_receipt 表 max_time 列的索引。
 */
public final class ColumnMsgReceiptId extends ColumnIndex {
    public ColumnMsgReceiptId() {
        super("message_receipt", "max_time");
    }
}
