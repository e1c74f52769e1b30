package com.caldelia.activity;

import android.view.KeyEvent;

import com.caldelia.entity.ScanModel;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.prirario.cn.storage.db.greendao.DaoSession;
import com.prirario.cn.storage.db.greendao.ScanModelDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guide's last page, the power-save monitor service, and the scan-record table. */
@RunWith(HostRunner.class)
public class GuideServiceScanTest {

    @Test
    public void guideLastPageStoresLoginLineAndOpensLogin() {
        Host host = new Host();
        host.startFragment(PageFragment.class.getName(), "index=2", "count=3", "layoutId=@layout/guide_page");
        host.tap("id_ok");
        assertEquals("1", MySharedPreferences.getInstance(host.app()).getLoginLine());
        assertTrue(host.front() instanceof LoginActivity);
    }

    @Test
    public void monitorServiceLogsVolumeKeys() {
        PowerSaveMonitorService service = Robolectric.buildService(PowerSaveMonitorService.class).create().get();
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "KEYCODE_VOLUME_UP".equals(l.msg)));
    }

    @Test
    public void scanRecordReadsBack() {
        ScanModelDao dao = ((DaoSession) DBManager.get().getOreSitBeanDao().getSession()).getScanModelDao();
        dao.insert(new ScanModel(null, "dev-1", "wl-7", "1,2", "北巷三号", "ore-9", "2026-12-17"));
        ScanModel back = dao.queryBuilder().where(ScanModelDao.Properties.Wulian_id.eq("wl-7")).unique();
        assertEquals("北巷三号", back.getAllname());
        assertEquals("1,2", back.getSensor_list());
    }
}
