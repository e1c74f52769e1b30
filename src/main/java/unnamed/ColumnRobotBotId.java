package unnamed;

/**
 * robot 表 botid 列的索引。
 */
public final class ColumnRobotBotId extends ColumnIndex {
    public ColumnRobotBotId() {
        super("robot", "botid");
    }
}
