package unnamed;

/**
 * send_receipt_record 表 time 列的索引。
 */
public final class ColumnSendReceiptRecordId extends ColumnIndex {
    public ColumnSendReceiptRecordId() {
        super("send_receipt_record", "time");
    }
}
