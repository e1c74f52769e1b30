package com.caldelia.activity;

import android.bluetooth.BluetoothAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.fragment.FindFragment;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.prirario.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendApi;

import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class MineSiteTest {
    private final Host host = new Host();

    // ---- shared with FanAndDataTest: the user's own steps through the app

    static void until(Host host, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) host.waitFor(50);
    }

    /** Signs up with an SMS code, then logs in with it; the app stores what the login returns. */
    static void login(Host host, String phone) {
        host.startActivity(RegisterActivity.class.getName(), "res_type=VM");
        host.type("edit_phone", phone);
        host.tap("tv_code");
        until(host, () -> BackendApi.lastSms(phone) != null);
        String code = BackendApi.lastSms(phone);
        host.type("edit_code", code);
        host.tap("btn_register");
        until(host, () -> host.front() instanceof AddShopActivity);
        host.startActivity(LoginCodeActivity.class.getName());
        host.type("edit_phone", phone);
        host.type("edit_code", code);
        host.tap("btn_login");
        until(host, () -> !(host.front() instanceof LoginCodeActivity));
    }

    /** On the site list: adds a site through its add button. */
    static void addSite(Host host, String name, String site, String num) {
        host.tap("add");
        host.type("name", name);
        host.type("address", site);
        host.type("number", num);
        host.type("hight", "1250");
        host.tap("link");
        until(host, () -> !(host.front() instanceof AddLocationActivity));
    }

    /** Adds a sensor to a site: Bluetooth check screen, then the add form. */
    static void addSensor(Host host, String oreid, String type, String name, String device) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host.startActivity(OpenBluetoothActivity.class.getName(), "oreid=" + oreid);
        host.tap("allredy_open");
        host.type("type", type);
        host.type("name", name);
        host.type("sensorid", device);
        host.tap("link");
        until(host, () -> host.front() instanceof OpenBluetoothActivity);
        host.back();
    }

    /** Logs in, adds a site with a fan on device D2 and two sensors on D1; leaves its sensor list open. */
    static String siteWithSensors(Host host, String phone) {
        login(host, phone);
        host.startFragment(FindFragment.class.getName());
        addSite(host, "北巷一号", "一号井北巷", "N-01");
        host.tap("refresh");
        until(host, () -> count(host, "recyclerView") == 1);
        host.row("recyclerView", 0);
        String oreid = host.front().getIntent().getStringExtra("oreid");
        addSensor(host, oreid, "10", "风机一", "D2");
        addSensor(host, oreid, "1", "温度一", "D1");
        addSensor(host, oreid, "2", "湿度一", "D1");
        host.back();
        host.row("recyclerView", 0);
        until(host, () -> count(host, "practice_test_listView") == 3);
        return oreid;
    }

    static int count(Host host, String listId) {
        RecyclerView.Adapter<?> a = ((RecyclerView) host.find(listId)).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    static View rowView(Host host, String listId, int index) {
        return laidOut((RecyclerView) host.find(listId)).findViewHolderForAdapterPosition(index).itemView;
    }

    private static RecyclerView laidOut(RecyclerView r) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    static List<String> rowTexts(Host host, String listId, int index) {
        List<String> out = new ArrayList<>();
        collect(rowView(host, listId, index), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void tapInRow(Host host, String listId, int index, int childId) {
        rowView(host, listId, index).findViewById(childId).performClick();
        host.settle();
    }

    /** Picks a row of the bottom picker on top (its list has no id; a row is tapped on ll_all). */
    static void pickInDialog(Host host, int index) {
        View v = host.dialogs().get(host.dialogs().size() - 1).getWindow().getDecorView();
        while (!(v instanceof RecyclerView)) v = ((ViewGroup) v).getChildAt(0);
        laidOut((RecyclerView) v).findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_all).performClick();
        host.settle();
    }

    @Test
    public void explore() {
        String oreid = siteWithSensors(host, "13200000001");
        System.out.println("asklist: " + host.describe() + rowTexts(host, "practice_test_listView", 0));
    }
}
