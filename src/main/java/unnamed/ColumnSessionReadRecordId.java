package unnamed;

/**
 * session_read_record 表 time 列的索引。
 */
public final class ColumnSessionReadRecordId extends ColumnIndex {
    public ColumnSessionReadRecordId() {
        super("session_read_record", "time");
    }
}
