package unnamed;

/**
 * tuser 表 account 列的索引。
 */
public final class ld$3 extends ColumnIndex {
    public ld$3() {
        super("tuser", "account");
    }
}
