package unnamed;

/**
 * user_tag 表 tag 列的索引。
 */
public final class ColumnUserTag extends ColumnIndex {
    public ColumnUserTag() {
        super("user_tag", "tag");
    }
}
