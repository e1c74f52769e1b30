package com.prirario.cn.storage.db.greendao;

import com.caldelia.entity.JiuGongGeModel;
import com.caldelia.entity.OreSitBean;
import com.caldelia.entity.ScanModel;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.makeng.storage.db.greendao.AlarmClockBeanDao;
import com.caldelia.makeng.storage.db.greendao.JiuGongGeModelDao;
import com.caldelia.makeng.storage.db.greendao.OreSitBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig scanModelDaoConfig;
    private final DaoConfig oreSitBeanDaoConfig;
    private final DaoConfig jiuGongGeModelDaoConfig;
    private final DaoConfig alarmClockBeanDaoConfig;

    private final ScanModelDao scanModelDao;
    private final OreSitBeanDao oreSitBeanDao;
    private final JiuGongGeModelDao jiuGongGeModelDao;
    private final AlarmClockBeanDao alarmClockBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        scanModelDaoConfig = daoConfigMap.get(ScanModelDao.class).clone();
        scanModelDaoConfig.initIdentityScope(type);

        oreSitBeanDaoConfig = daoConfigMap.get(OreSitBeanDao.class).clone();
        oreSitBeanDaoConfig.initIdentityScope(type);

        jiuGongGeModelDaoConfig = daoConfigMap.get(JiuGongGeModelDao.class).clone();
        jiuGongGeModelDaoConfig.initIdentityScope(type);

        alarmClockBeanDaoConfig = daoConfigMap.get(AlarmClockBeanDao.class).clone();
        alarmClockBeanDaoConfig.initIdentityScope(type);

        scanModelDao = new ScanModelDao(scanModelDaoConfig, this);
        oreSitBeanDao = new OreSitBeanDao(oreSitBeanDaoConfig, this);
        jiuGongGeModelDao = new JiuGongGeModelDao(jiuGongGeModelDaoConfig, this);
        alarmClockBeanDao = new AlarmClockBeanDao(alarmClockBeanDaoConfig, this);

        registerDao(ScanModel.class, scanModelDao);
        registerDao(OreSitBean.class, oreSitBeanDao);
        registerDao(JiuGongGeModel.class, jiuGongGeModelDao);
        registerDao(AlarmClockBean.class, alarmClockBeanDao);
    }

    public void clear() {
        scanModelDaoConfig.clearIdentityScope();
        oreSitBeanDaoConfig.clearIdentityScope();
        jiuGongGeModelDaoConfig.clearIdentityScope();
        alarmClockBeanDaoConfig.clearIdentityScope();
    }

    public ScanModelDao getScanModelDao() {
        return scanModelDao;
    }

    public OreSitBeanDao getOreSitBeanDao() {
        return oreSitBeanDao;
    }

    public JiuGongGeModelDao getJiuGongGeModelDao() {
        return jiuGongGeModelDao;
    }

    public AlarmClockBeanDao getAlarmClockBeanDao() {
        return alarmClockBeanDao;
    }
}
