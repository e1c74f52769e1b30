package unnamed;

/**
 * uinfo 表 name 列的索引。
 */
public final class ColumnUserInfoName extends ColumnIndex {
    public ColumnUserInfoName() {
        super("uinfo", "name");
    }
}
