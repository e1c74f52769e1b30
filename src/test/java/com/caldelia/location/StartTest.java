package com.caldelia.location;

import com.blankj.utilcode.util.SPUtils;
import com.caldelia.activity.LoginActivity;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.activity.StarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Opening the app: the splash screen's agreement dialog, declining it, and moving on once agreed. */
@RunWith(HostRunner.class)
public class StartTest {
    private final Host host = new Host();

    @Test
    public void firstRunShowsAgreementAndCancelCloses() {
        host.launch();
        assertTrue(host.front() instanceof StarActivity);
        assertEquals(1, host.dialogs().size());
        assertTrue(host.texts().contains("同意"));
        host.tap("common_dialog_cancel_tv");
        assertNull(host.front());
    }

    @Test
    public void agreeingStoresItAndOpensLogin() {
        host.launch();
        host.tap("同意");
        assertTrue(SPUtils.getInstance().getBoolean("agreement"));
        assertTrue(host.front() instanceof LoginActivity);
    }

    @Test
    public void goNeedsTheTickedBox() {
        host.launch();
        host.back();                      // the dialog goes; the screen's own box and go button stay
        host.tap("tv_go");
        assertFalse(SPUtils.getInstance().getBoolean("agreement"));
        assertTrue(host.front() instanceof StarActivity);
        host.tap("checkbox");
        host.tap("tv_go");
        assertTrue(host.front() instanceof LoginActivity);
    }

    @Test
    public void laterRunMovesOnAfterTwoTicks() {
        // The splash counts its one-second ticks on RxJava's computation scheduler: the test moves that clock, so that
        // a slow start cannot let the ticks pass before the splash is looked at.
        TestScheduler ticks = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        try {
            SPUtils.getInstance().put("agreement", true);
            host.launch();
            assertTrue(host.front() instanceof StarActivity);
            assertTrue(host.dialogs().isEmpty());
            ticks.advanceTimeBy(1, TimeUnit.SECONDS);
            host.settle();
            assertTrue(host.front() instanceof StarActivity);
            ticks.advanceTimeBy(1, TimeUnit.SECONDS);
            host.settle();
            assertTrue(host.front() instanceof LoginActivity);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
