package unnamed;

/**
 * team 表 member_flag 列的索引。
 */
public final class ColumnTeamMemberFlag extends ColumnIndex {
    public ColumnTeamMemberFlag() {
        super("team", "member_flag");
    }
}
