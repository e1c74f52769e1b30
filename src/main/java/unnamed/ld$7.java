package unnamed;

/**
 * friend 表 flag 列的索引。
 */
public final class ld$7 extends ColumnIndex {
    public ld$7() {
        super("friend", "flag");
    }
}
