package unnamed;

/**
 * 单列索引: 表名_列名_index, 表结构版本 1 起就有。
 */
public abstract class ColumnIndex extends TableConfig.IndexSpec {
    private final String table;
    private final String column;

    protected ColumnIndex(String table, String column) {
        super(1);
        this.table = table;
        this.column = column;
    }

    @Override
    public final String[] getColumns() {
        return new String[]{column};
    }

    @Override
    public final String[] getIndexNames() {
        return new String[]{table + "_" + column + "_index"};
    }
}
