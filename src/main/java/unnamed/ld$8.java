package unnamed;

/**
 * user_tag 表 tag 列的索引。
 */
public final class ld$8 extends ColumnIndex {
    public ld$8() {
        super("user_tag", "tag");
    }
}
