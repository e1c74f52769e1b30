package com.caldelia.makeng.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.entity.JiuGongGeModel;
import com.prirario.cn.storage.db.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JIU_GONG_GE_MODEL" (local correction coefficients).
 */
public class JiuGongGeModelDao extends AbstractDao<JiuGongGeModel, Long> {

    public static final String TABLENAME = "JIU_GONG_GE_MODEL";

    /**
     * Properties of entity JiuGongGeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ore_id = new Property(1, String.class, "ore_id", false, "ORE_ID");
        public final static Property Value1 = new Property(2, String.class, "value1", false, "VALUE1");
        public final static Property Value2 = new Property(3, String.class, "value2", false, "VALUE2");
        public final static Property Value3 = new Property(4, String.class, "value3", false, "VALUE3");
        public final static Property Value4 = new Property(5, String.class, "value4", false, "VALUE4");
        public final static Property Value5 = new Property(6, String.class, "value5", false, "VALUE5");
        public final static Property Value6 = new Property(7, String.class, "value6", false, "VALUE6");
        public final static Property Value7 = new Property(8, String.class, "value7", false, "VALUE7");
        public final static Property Value8 = new Property(9, String.class, "value8", false, "VALUE8");
        public final static Property Value9 = new Property(10, String.class, "value9", false, "VALUE9");
        public final static Property Xishu = new Property(11, String.class, "xishu", false, "XISHU");
    }


    public JiuGongGeModelDao(DaoConfig config) {
        super(config);
    }

    public JiuGongGeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"JIU_GONG_GE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORE_ID\" TEXT ," + // 1: ore_id
                "\"VALUE1\" TEXT ," + // 2: value1
                "\"VALUE2\" TEXT ," + // 3: value2
                "\"VALUE3\" TEXT ," + // 4: value3
                "\"VALUE4\" TEXT ," + // 5: value4
                "\"VALUE5\" TEXT ," + // 6: value5
                "\"VALUE6\" TEXT ," + // 7: value6
                "\"VALUE7\" TEXT ," + // 8: value7
                "\"VALUE8\" TEXT ," + // 9: value8
                "\"VALUE9\" TEXT ," + // 10: value9
                "\"XISHU\" TEXT);"); // 11: xishu
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JIU_GONG_GE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JiuGongGeModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(2, ore_id);
        }

        String value1 = entity.getValue1();
        if (value1 != null) {
            stmt.bindString(3, value1);
        }

        String value2 = entity.getValue2();
        if (value2 != null) {
            stmt.bindString(4, value2);
        }

        String value3 = entity.getValue3();
        if (value3 != null) {
            stmt.bindString(5, value3);
        }

        String value4 = entity.getValue4();
        if (value4 != null) {
            stmt.bindString(6, value4);
        }

        String value5 = entity.getValue5();
        if (value5 != null) {
            stmt.bindString(7, value5);
        }

        String value6 = entity.getValue6();
        if (value6 != null) {
            stmt.bindString(8, value6);
        }

        String value7 = entity.getValue7();
        if (value7 != null) {
            stmt.bindString(9, value7);
        }

        String value8 = entity.getValue8();
        if (value8 != null) {
            stmt.bindString(10, value8);
        }

        String value9 = entity.getValue9();
        if (value9 != null) {
            stmt.bindString(11, value9);
        }

        String xishu = entity.getXishu();
        if (xishu != null) {
            stmt.bindString(12, xishu);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JiuGongGeModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(2, ore_id);
        }

        String value1 = entity.getValue1();
        if (value1 != null) {
            stmt.bindString(3, value1);
        }

        String value2 = entity.getValue2();
        if (value2 != null) {
            stmt.bindString(4, value2);
        }

        String value3 = entity.getValue3();
        if (value3 != null) {
            stmt.bindString(5, value3);
        }

        String value4 = entity.getValue4();
        if (value4 != null) {
            stmt.bindString(6, value4);
        }

        String value5 = entity.getValue5();
        if (value5 != null) {
            stmt.bindString(7, value5);
        }

        String value6 = entity.getValue6();
        if (value6 != null) {
            stmt.bindString(8, value6);
        }

        String value7 = entity.getValue7();
        if (value7 != null) {
            stmt.bindString(9, value7);
        }

        String value8 = entity.getValue8();
        if (value8 != null) {
            stmt.bindString(10, value8);
        }

        String value9 = entity.getValue9();
        if (value9 != null) {
            stmt.bindString(11, value9);
        }

        String xishu = entity.getXishu();
        if (xishu != null) {
            stmt.bindString(12, xishu);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JiuGongGeModel readEntity(Cursor cursor, int offset) {
        JiuGongGeModel entity = new JiuGongGeModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ore_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // value2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // value4
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // value5
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // value6
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // value7
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // value8
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // value9
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // xishu
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JiuGongGeModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOre_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValue4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValue5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValue6(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setValue7(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValue8(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValue9(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setXishu(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(JiuGongGeModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JiuGongGeModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JiuGongGeModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
