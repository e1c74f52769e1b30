package com.caldelia.makeng.storage.db.greendao;

import android.content.Context;

import com.prirario.cn.storage.db.greendao.DaoMaster;
import com.prirario.cn.storage.db.greendao.DaoSession;

/**
 * 本地数据库入口：BaseApplication 里 init 一次，之后各页面通过 get() 取对应的 Dao。
 */
public class DBManager {

    private static final String DB_NAME = "makeng.db";
    private static final DBManager INSTANCE = new DBManager();
    private DaoSession mDaoSession;

    public static DBManager get() {
        return INSTANCE;
    }

    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public OreSitBeanDao getOreSitBeanDao() {
        return mDaoSession.getOreSitBeanDao();
    }

    public JiuGongGeModelDao getJiuGongGeModelDao() {
        return mDaoSession.getJiuGongGeModelDao();
    }

    public AlarmClockBeanDao getAlarmClockBeanDao() {
        return mDaoSession.getAlarmClockBeanDao();
    }
}
