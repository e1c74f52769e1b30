/*
 * Maps ScanModel objects to rows of the SQLite table makeng_database through greenDAO. Properties
 * gives each column an ordinal; bindValues writes entity field ordinal i to statement parameter
 * i+1, and both readEntity forms read it from cursor column offset+i, so ordinals, the CREATE
 * TABLE column order and these indexes must change together. The id column is the key: left
 * unbound when null so SQLite assigns it, then copied back by updateKeyAfterInsert.
 */
package com.prirario.cn.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.entity.ScanModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "makeng_database".
 */
public class ScanModelDao extends AbstractDao<ScanModel, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename must touch
     * all three places.
     */
    public static final String TABLENAME = "makeng_database";

    /**
     * Properties of entity ScanModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key; each property's Java name equals its
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Device_id = new Property(1, String.class, "device_id", false, "device_id");
        public final static Property Wulian_id = new Property(2, String.class, "wulian_id", false, "wulian_id");
        public final static Property Sensor_list = new Property(3, String.class, "sensor_list", false, "sensor_list");
        public final static Property Allname = new Property(4, String.class, "allname", false, "allname");
        public final static Property Ore_id = new Property(5, String.class, "ore_id", false, "ore_id");
        public final static Property Time = new Property(6, String.class, "time", false, "time");
    }


    public ScanModelDao(DaoConfig config) {
        super(config);
    }

    public ScanModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "makeng_database",
        // which does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // device_id is the only NOT NULL column; id, as INTEGER PRIMARY KEY AUTOINCREMENT,
        // receives a new value when inserted as null.
        db.execSQL("CREATE TABLE " + constraint + "\"makeng_database\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"device_id\" TEXT NOT NULL ," + // 1: device_id
                "\"wulian_id\" TEXT," + // 2: wulian_id
                "\"sensor_list\" TEXT," + // 3: sensor_list
                "\"allname\" TEXT," + // 4: allname
                "\"ore_id\" TEXT," + // 5: ore_id
                "\"time\" TEXT);"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false gives DROP TABLE "makeng_database", which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"makeng_database\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanModel entity) {
        // Clearing first matters because a statement may be reused: a null field skips its bind,
        // and without clearing the previous entity's value would stay in that parameter.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, so device_id must be non-null, matching its NOT NULL column.
        stmt.bindString(2, entity.getDevice_id());

        String wulian_id = entity.getWulian_id();
        if (wulian_id != null) {
            stmt.bindString(3, wulian_id);
        }

        String sensor_list = entity.getSensor_list();
        if (sensor_list != null) {
            stmt.bindString(4, sensor_list);
        }

        String allname = entity.getAllname();
        if (allname != null) {
            stmt.bindString(5, allname);
        }

        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(6, ore_id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanModel entity) {
        // Same binding as the DatabaseStatement version, for the platform statement type; the two
        // must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDevice_id());

        String wulian_id = entity.getWulian_id();
        if (wulian_id != null) {
            stmt.bindString(3, wulian_id);
        }

        String sensor_list = entity.getSensor_list();
        if (sensor_list != null) {
            stmt.bindString(4, sensor_list);
        }

        String allname = entity.getAllname();
        if (allname != null) {
            stmt.bindString(5, allname);
        }

        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(6, ore_id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and null when that column is null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ScanModel readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start mid-row, e.g. offset 3 reads id from column 3 and
        // time from column 9.
        ScanModel entity = new ScanModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // device_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wulian_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sensor_list
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // allname
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ore_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ScanModel entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_id(cursor.getString(offset + 1));
        entity.setWulian_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSensor_list(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAllname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOre_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ScanModel entity, long rowId) {
        // With INTEGER PRIMARY KEY, id is SQLite's rowid, so the returned row id is the stored
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ScanModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ScanModel entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // ScanModel has setters, which updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }

}
