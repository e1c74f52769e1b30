package com.caldelia.makeng.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.entity.OreSitBean;
import com.prirario.cn.storage.db.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORE_SIT_BEAN" (offline copy of the site list).
 */
public class OreSitBeanDao extends AbstractDao<OreSitBean, Long> {

    public static final String TABLENAME = "ORE_SIT_BEAN";

    /**
     * Properties of entity OreSitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OreSiteId = new Property(1, String.class, "oreSiteId", false, "ORE_SITE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Num = new Property(3, String.class, "num", false, "NUM");
        public final static Property Site = new Property(4, String.class, "site", false, "SITE");
    }


    public OreSitBeanDao(DaoConfig config) {
        super(config);
    }

    public OreSitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORE_SIT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORE_SITE_ID\" TEXT ," + // 1: oreSiteId
                "\"NAME\" TEXT ," + // 2: name
                "\"NUM\" TEXT ," + // 3: num
                "\"SITE\" TEXT);"); // 4: site
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORE_SIT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OreSitBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String oreSiteId = entity.getOreSiteId();
        if (oreSiteId != null) {
            stmt.bindString(2, oreSiteId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(4, num);
        }

        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(5, site);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OreSitBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String oreSiteId = entity.getOreSiteId();
        if (oreSiteId != null) {
            stmt.bindString(2, oreSiteId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(4, num);
        }

        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(5, site);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OreSitBean readEntity(Cursor cursor, int offset) {
        OreSitBean entity = new OreSitBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // oreSiteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // site
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OreSitBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOreSiteId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSite(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(OreSitBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OreSitBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OreSitBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
