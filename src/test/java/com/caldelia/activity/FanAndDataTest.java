package com.caldelia.activity;

import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.BackendApi;

import static com.caldelia.activity.MineSiteTest.*;

@RunWith(HostRunner.class)
public class FanAndDataTest {
    private final Host host = new Host();

    @Test
    public void explore() {
        String oreid = siteWithSensors(host, "13200000101");
        System.out.println("asklist: " + host.describe());
        host.tap("detail");
        host.waitFor(800);
        System.out.println("fengji: " + host.describe());
        host.back();
        host.tap("change_dushu");
        host.waitFor(800);
        System.out.println("fx: " + host.describe());
        host.type("value1", "45");
        host.tap("layout_title_bar_right_tv");
        host.waitFor(800);
        System.out.println("fx saved: " + host.describe());
        host.tap("yujing_set");
        host.waitFor(800);
        System.out.println("ratio: " + host.describe());
        for (int i = 1; i <= 9; i++) host.type("value" + i, "1." + i);
        host.type("xsdata", "12");
        host.tap("insert");
        System.out.println("ratio insert: " + host.describe());
        host.tap("layout_title_bar_right_tv");
        System.out.println("ratio confirm: " + host.describe());
        host.tap("common_dialog_confirm_tv");
        host.waitFor(800);
        System.out.println("ratio saved: " + host.describe());
        host.tap("yujing_set");
        host.waitFor(800);
        System.out.println("ratio again: " + host.describe());
        host.back();
        host.tap("data_defend");
        host.waitFor(800);
        System.out.println("defend: " + host.describe());
        host.back();
        host.startActivity(MiningDefendActivity.class.getName());
        host.waitFor(800);
        System.out.println("mining: " + host.describe());
        host.startFragment(com.caldelia.location.mvp.activity.fragment.MainFourFragment.class.getName());
        host.waitFor(800);
        System.out.println("four: " + host.describe());
        host.startFragment(com.caldelia.location.mvp.activity.fragment.MainTwoFragment.class.getName());
        host.waitFor(800);
        System.out.println("two: " + host.describe());
    }
}
