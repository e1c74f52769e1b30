package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * 建表与升级: 表结构在这里, 索引来自各表的 TableConfig。
 * Each IndexSpec makes one index per column entry; an index whose spec version is above the old
 * version is created on upgrade, and tables missing from an older file are created then too.
 */
public final class SchemaMigrator {
    private static final Map<String, String> TABLES = new HashMap<>();

    static {
        // msg.db
        TABLES.put("msghistory", "messageid INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, serverid INTEGER, time INTEGER,"
                + " content TEXT, msgtype INTEGER, attach TEXT, id TEXT, fromid TEXT, sessiontype INTEGER, direct INTEGER,"
                + " status INTEGER, status2 INTEGER");
        TABLES.put("lastMsg", "uid TEXT, sessiontype INTEGER, messageId TEXT, fromuid TEXT, fromicon TEXT, content TEXT,"
                + " msgtype INTEGER, msgstatus INTEGER, unreadnum INTEGER, time INTEGER, PRIMARY KEY(uid, sessiontype)");
        TABLES.put("system_msg", "messageid INTEGER PRIMARY KEY AUTOINCREMENT, fromid TEXT, type INTEGER, time INTEGER,"
                + " content TEXT, attach TEXT, status INTEGER, unread INTEGER");
        TABLES.put("avchat", "id TEXT PRIMARY KEY, time INTEGER, duration INTEGER, state INTEGER");
        TABLES.put("message_receipt", "session_id TEXT PRIMARY KEY, time INTEGER, max_time INTEGER");
        TABLES.put("send_receipt_record", "session_id TEXT PRIMARY KEY, time INTEGER");
        TABLES.put("session_read_record", "session_id TEXT, session_type INTEGER, time INTEGER, PRIMARY KEY(session_id, session_type)");
        TABLES.put("sender_nick", "account TEXT PRIMARY KEY, nick TEXT");
        TABLES.put("revoke_message", "uuid TEXT PRIMARY KEY, time INTEGER");
        TABLES.put("team_msg_ack", "msgid TEXT PRIMARY KEY, tid TEXT, ack_count INTEGER, unack_count INTEGER");
        // nim_cache.db
        TABLES.put("team", "id TEXT PRIMARY KEY, name TEXT, creator TEXT, type INTEGER, valid_flag INTEGER,"
                + " member_flag INTEGER, bits INTEGER, ext TEXT, timetag INTEGER");
        TABLES.put("tuser", "tid TEXT, account TEXT, type INTEGER, nick TEXT, valid INTEGER, mute INTEGER, bits INTEGER,"
                + " join_time INTEGER, PRIMARY KEY(tid, account)");
        TABLES.put("uinfo", "account TEXT PRIMARY KEY, name TEXT, icon TEXT, sign TEXT, gender INTEGER, email TEXT, birth TEXT,"
                + " mobile TEXT, ex TEXT, updatetime INTEGER");
        TABLES.put("friend", "account TEXT PRIMARY KEY, flag INTEGER, source INTEGER, alias TEXT, ex TEXT, createtime INTEGER,"
                + " updatetime INTEGER");
        TABLES.put("user_tag", "account TEXT PRIMARY KEY, tag TEXT");
        TABLES.put("robot", "account TEXT PRIMARY KEY, name TEXT, icon TEXT, intro TEXT, botid TEXT, updatetime INTEGER");
    }

    private final TableConfig[] tableConfigs;

    public SchemaMigrator(TableConfig[] tableConfigs) {
        this.tableConfigs = tableConfigs;
    }

    public final void create(SQLiteDatabase db, int version) {
        for (TableConfig config : tableConfigs) {
            createTable(db, config);
            createIndexes(db, config, 0, version);
        }
    }

    public final void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (TableConfig config : tableConfigs) {
            createTable(db, config);
            createIndexes(db, config, oldVersion, newVersion);
        }
    }

    private static void createTable(SQLiteDatabase db, TableConfig config) {
        String columns = TABLES.get(config.getTableName());
        if (columns == null) {
            throw new IllegalArgumentException("unknown table " + config.getTableName());
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + config.getTableName() + " (" + columns + ")");
    }

    private static void createIndexes(SQLiteDatabase db, TableConfig config, int fromVersion, int toVersion) {
        for (TableConfig.IndexSpec spec : config.getItems()) {
            if (spec.getVersion() <= fromVersion || spec.getVersion() > toVersion) {
                continue;
            }
            String[] columns = spec.getColumns();
            String[] names = spec.getIndexNames();
            for (int i = 0; i < columns.length; i++) {
                db.execSQL("CREATE INDEX IF NOT EXISTS " + names[i] + " ON " + config.getTableName() + " (" + columns[i] + ")");
            }
        }
    }
}
