package unnamed;

/**
 * team 表 member_flag 列的索引。
 */
public final class ld$10 extends ColumnIndex {
    public ld$10() {
        super("team", "member_flag");
    }
}
