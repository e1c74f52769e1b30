/*
 * Describes one table for opening a CacheDatabase: its name plus an ordered list of IndexSpec
 * entries, each giving a schema version, indexed columns and index names. addItem returns the
 * config itself, so entries chain, as NimCacheDatabase does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 表的初始数据配置
 *
 */
public final class TableConfig {
    private final List<IndexSpec> items = new ArrayList<IndexSpec>();
    private final String tableName;

    /**
     * Set to true by the only constructor path, so isReady never returns false.
     */
    private final boolean ready;

    public TableConfig(final String tableName) {
        this(tableName, (byte) 0);
    }

    private TableConfig(final String tableName, final byte unused) {
        super();
        this.tableName = tableName;
        this.ready = true;
    }

    /**
     * @return 表名
     */
    public final String getTableName() {
        return this.tableName;
    }

    /**
     * @return 此表是否可以用（始终为 true）
     */
    public final boolean isReady() {
        return this.ready;
    }

    /**
     * Returns the internal list itself, so changes by the caller alter this config.
     */
    public final List<IndexSpec> getItems() {
        return this.items;
    }

    /**
     * @param item 加一项
     * @return 当前配置
     */
    public final TableConfig addItem(final IndexSpec item) {
        this.items.add(item);
        return this;
    }

    /**
     * 索引的初始配置
     *
     */
    public static abstract class IndexSpec {
        protected final int version;

        public IndexSpec(final int version) {
            super();
            this.version = version;
        }

        /**
         * @return 表结构版本号
         */
        public final int getVersion() {
            return this.version;
        }

        /**
         * @return 索引字段列表
         */
        public abstract String[] getColumns();

        /**
         * @return 索引名字
         */
        public abstract String[] getIndexNames();

        @Override
        public String toString() {
            // Prints just the version, e.g. "3" for version 3, not the columns.
            return Integer.toString(this.version);
        }
    }
}
