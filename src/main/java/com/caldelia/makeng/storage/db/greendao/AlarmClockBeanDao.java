package com.caldelia.makeng.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.location.bean.AlarmClockBean;
import com.prirario.cn.storage.db.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_CLOCK_BEAN" (local alarm clocks).
 */
public class AlarmClockBeanDao extends AbstractDao<AlarmClockBean, Long> {

    public static final String TABLENAME = "ALARM_CLOCK_BEAN";

    /**
     * Properties of entity AlarmClockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property PlayPath = new Property(2, String.class, "playPath", false, "PLAY_PATH");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property Repetition = new Property(5, String.class, "repetition", false, "REPETITION");
        public final static Property IsRemindLater = new Property(6, boolean.class, "isRemindLater", false, "IS_REMIND_LATER");
        public final static Property IsOpen = new Property(7, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property Hours = new Property(8, int.class, "hours", false, "HOURS");
        public final static Property Minuter = new Property(9, int.class, "minuter", false, "MINUTER");
    }


    public AlarmClockBeanDao(DaoConfig config) {
        super(config);
    }

    public AlarmClockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_CLOCK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT ," + // 1: type
                "\"PLAY_PATH\" TEXT ," + // 2: playPath
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"REPETITION\" TEXT ," + // 5: repetition
                "\"IS_REMIND_LATER\" INTEGER NOT NULL ," + // 6: isRemindLater
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 7: isOpen
                "\"HOURS\" INTEGER NOT NULL ," + // 8: hours
                "\"MINUTER\" INTEGER NOT NULL);"); // 9: minuter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_CLOCK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmClockBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String playPath = entity.getPlayPath();
        if (playPath != null) {
            stmt.bindString(3, playPath);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());

        String repetition = entity.getRepetition();
        if (repetition != null) {
            stmt.bindString(6, repetition);
        }
        stmt.bindLong(7, entity.getIsRemindLater() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(9, entity.getHours());
        stmt.bindLong(10, entity.getMinuter());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmClockBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String playPath = entity.getPlayPath();
        if (playPath != null) {
            stmt.bindString(3, playPath);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());

        String repetition = entity.getRepetition();
        if (repetition != null) {
            stmt.bindString(6, repetition);
        }
        stmt.bindLong(7, entity.getIsRemindLater() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(9, entity.getHours());
        stmt.bindLong(10, entity.getMinuter());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AlarmClockBean readEntity(Cursor cursor, int offset) {
        AlarmClockBean entity = new AlarmClockBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // playPath
            cursor.getLong(offset + 3), // time
            cursor.getLong(offset + 4), // startTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // repetition
            cursor.getShort(offset + 6) != 0, // isRemindLater
            cursor.getShort(offset + 7) != 0, // isOpen
            cursor.getInt(offset + 8), // hours
            cursor.getInt(offset + 9) // minuter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlarmClockBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlayPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setRepetition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRemindLater(cursor.getShort(offset + 6) != 0);
        entity.setIsOpen(cursor.getShort(offset + 7) != 0);
        entity.setHours(cursor.getInt(offset + 8));
        entity.setMinuter(cursor.getInt(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(AlarmClockBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlarmClockBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmClockBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
