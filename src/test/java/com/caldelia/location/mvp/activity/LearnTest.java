package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.activity.HomeSearchActivity;
import com.caldelia.activity.InfomationActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.RegisterActivity;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.PartListEntity;
import com.caldelia.fragment.AskDetailFragment;
import com.caldelia.fragment.HomeSearchFragment;
import com.caldelia.fragment.PlayFragment;
import com.caldelia.http.ApiStores;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.host.Host;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.host.HostRunner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirario.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.Single;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Learning content: search, Q&A / dictionary / story and news details, collect and share, the course player, collections, history. */
@RunWith(HostRunner.class)
public class LearnTest {
    private static int next;
    private final Host host = new Host();

    /** Signs a new phone up through the app's sign-up screen (SMS code read from the gateway stand-in); the app keeps the token. */
    private void login() {
        String phone = String.format("1330000%04d", ++next);
        host.startActivity(RegisterActivity.class.getName(), "res_type=VM");
        host.type("edit_phone", phone);
        host.tap("tv_code");
        until(() -> BackendApi.lastSms(phone) != null);
        host.type("edit_code", BackendApi.lastSms(phone));
        host.tap("btn_register");
        until(() -> !(host.front() instanceof RegisterActivity));
    }

    /** Lets the app's network calls (real threads) answer. */
    private void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) host.waitFor(50);
        assertTrue(host.describe(), done.getAsBoolean());
    }

    private void untilShown(String text) {
        until(() -> host.texts().contains(text));
    }

    private static ApiStores api() {
        return NetWorkManager.getInstance().getService();
    }

    /** The first row of a list call made through the app's own client (with its stored token). */
    private static PartListBean first(Single<BaseBean<PartListEntity>> list) {
        return list.blockingGet().getResult().getData().get(0);
    }

    private View inFragment(Class<? extends Fragment> type, int id) {
        for (Fragment f : ((AppCompatActivity) host.front()).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError(type + " not shown");
    }

    private RecyclerView searchList(String type) {
        for (Fragment f : ((AppCompatActivity) host.front()).getSupportFragmentManager().getFragments())
            if (f instanceof HomeSearchFragment && type.equals(f.getArguments().getString("type")))
                return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError(type);
    }

    private static View row(RecyclerView r, int index) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Taps what starts a search (a tag, or the search button) and waits until each result list has its answer: a
     * list shows whichever answer came in last, so the next search must not start before.
     */
    private void search(String idOrText) {
        Map<BaseQuickAdapter<?, ?>, Object> shown = new HashMap<>();
        for (Fragment f : ((AppCompatActivity) host.front()).getSupportFragmentManager().getFragments())
            if (f instanceof HomeSearchFragment) {
                BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
                shown.put(a, a.getData());
            }
        host.tap(idOrText);
        until(() -> shown.entrySet().stream().allMatch(e -> e.getKey().getData() != e.getValue()));
    }

    /** A tap on a row lands on its clickable part (the row body, not the itemView frame), as a finger would. */
    private void tapRow(RecyclerView r, int index) {
        click(clickable(row(r, index)));
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    private void click(View v) {
        v.performClick();
        host.settle();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void searchByTagAndKeywordOpensEachKind() {
        login();
        host.startActivity(HomeSearchActivity.class.getName());
        untilShown("三字经"); // hot tags from the server
        host.tap("iv_search");
        assertEquals("请输入您要搜索的内容", host.lastToast());

        search("孔融让梨");
        untilShown("《后汉书》");
        assertEquals(0, searchList("matter").getAdapter().getItemCount() - 1); // only the empty view
        tapRow(searchList("classic"), 0);
        until(() -> host.front() instanceof InfomationActivity);
        untilShown("故事  |");
        host.back();

        host.type("editText", "学而");
        search("iv_search");
        untilShown("论语选读 · 学而篇 第一");
        tapRow(searchList("study"), 0);
        assertTrue(host.front() instanceof PlayActivity);
        host.back();
        tapRow(searchList("matter"), 0);
        assertTrue(host.front() instanceof AskDetailActivity);
        untilShown("“习”本义是小鸟反复练习飞翔，这里指按时温习、实践所学的内容。");
        host.back();

        host.type("editText", ""); // back to the tags: both searches are now recent ones
        until(() -> host.texts().subList(0, 3).equals(List.of("学而", "孔融让梨", "论语")));
    }

    @Test
    public void readQaDictionaryAndTextWithoutSpeaker() {
        login();
        Activity from = host.startActivity(HomeSearchActivity.class.getName());
        PartListBean dict = first(api().dictList(1, 1, "锲而不舍"));
        AskDetailActivity.launcherActivity(from, dict.getId(), "dict");
        host.settle();
        untilShown("雕刻一件东西，一直刻下去不放手。比喻有恒心，有毅力。出自《荀子·劝学》。");
        assertTrue(host.texts().contains("词典  |"));
        click(inFragment(AskDetailFragment.class, R.id.iv_play));
        assertEquals("暂无设备连接,请先添加设备", host.lastToast());
        host.back();

        AskDetailActivity.launcherActivity(from, first(api().textList(1, 1, "弟子规")).getId(), "text");
        host.settle();
        untilShown("《弟子规》总叙");
        host.back();
        AskDetailActivity.launcherActivity(from, dict.getId(), "classic"); // not a Q&A kind
        host.settle();
        until(() -> "无数据类型".equals(host.lastToast()));
    }

    @Test
    public void readNewsItemWithArticlePageAndPlayer() {
        login();
        Activity from = host.startActivity(HomeSearchActivity.class.getName());
        PartListBean story = first(api().classicList(1, 1, "凿壁"));
        InfomationActivity.launcherActivity(from, story);
        host.settle();
        untilShown("故事  |");
        assertTrue(host.texts().contains("凿壁偷光"));
        assertEquals("http://www.articles.example/home/new_box?id=" + story.getId(),
                shadowOf((android.webkit.WebView) host.find("webView")).getLastLoadedUrl());
        click(inFragment(PlayFragment.class, R.id.iv_play));
        assertEquals("暂无设备连接,请先连接设备", host.lastToast());
    }

    @Test
    public void collectUncollectAndShareOnDetailsAndPlayer() {
        login();
        Activity from = host.startActivity(HomeSearchActivity.class.getName());
        PartListBean qa = first(api().askList(1, 1, "三字经"));
        AskDetailActivity.launcherActivity(from, qa.getId(), "matter");
        host.settle();
        untilShown("问答  |");
        host.tap("cb_collect");
        host.tap("cb_collect");
        host.tap("cb_collect"); // debounced: one request for the last state
        until(() -> "收藏成功".equals(host.lastToast()));
        host.tap("iv_share");
        assertTrue(host.texts().containsAll(List.of("微信", "朋友圈", "QQ", "微博", "QQ空间")));
        host.tap("微博");
        assertEquals("分享成功", host.lastToast());
        assertTrue(host.dialogs().isEmpty());
        host.back();

        InfomationActivity.launcherActivity(from, first(api().classicList(1, 1, "程门")));
        host.settle();
        untilShown("故事  |");
        host.tap("cb_collect");
        until(() -> "收藏成功".equals(host.lastToast()));
        host.back();

        host.start(new Intent(host.app(), PlayActivity.class).putExtra("id", first(api().studyList(1, 1, "为政")).getId()));
        until(() -> text("tv_content").equals("为政以德，譬如北辰，居其所而众星共之。"));
        int toasts = ShadowToast.shownToastCount(); // the story's 收藏成功 is still the latest toast
        host.tap("iv_collect");
        until(() -> ShadowToast.shownToastCount() > toasts && "收藏成功".equals(host.lastToast()));
        host.tap("layout_title_bar_right_iv");
        host.tap("QQ空间");
        assertEquals("分享成功", host.lastToast());
        host.back();

        host.startActivity(CollectActivity.class.getName());
        untilShown("为政篇 第二");
        assertTrue(host.texts().contains("程门立雪"));
        host.tap("my_collection_right");
        untilShown("《三字经》适合几岁的孩子读？");

        AskDetailActivity.launcherActivity(from, qa.getId(), "matter"); // the server's state comes back
        host.settle();
        until(() -> ((CheckBox) host.find("cb_collect")).isChecked());
        host.tap("cb_collect");
        until(() -> "取消收藏".equals(host.lastToast()));
        host.back();
        host.tap("my_collection_left");
        host.tap("my_collection_right");
        untilShown("暂无收藏");
    }

    @Test
    public void playCourseLocallyWithoutSpeaker() {
        login();
        PartListBean lesson = first(api().studyList(1, 1, "学而篇"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lesson.getUseAudio().getFull()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        host.start(new Intent(host.app(), PlayActivity.class).putExtra("id", lesson.getId()));
        untilShown("学而篇 第一");
        assertEquals("暂无设备连接,请先连接设备", host.lastToast());
        assertFalse(host.find("sv_content").isShown());
        host.tap("view_convert");
        assertTrue(host.texts().contains("学而时习之，不亦说乎？有朋自远方来，不亦乐乎？人不知而不愠，不亦君子乎？"));

        host.tap("iv_play"); // the local player measures the track, then the time runs
        idle(2050);
        assertEquals("00:05", text("tv_total_time"));
        assertEquals("00:02", text("tv_current_time"));
        assertTrue(host.find("iv_play").isSelected());
        host.tap("iv_play");
        idle(2000);
        assertEquals("00:02", text("tv_current_time"));
        assertFalse(host.find("iv_play").isSelected());

        host.tap("iv_next");
        assertEquals("暂无设备连接,请先连接设备", host.lastToast());
        host.tap("iv_list");
        assertTrue(host.texts().subList(0, 3).equals(List.of("学而篇 第一", "为政篇 第二", "里仁篇 第四")));
        tapRow((RecyclerView) ((ViewGroup) host.dialogs().get(0).findViewById(android.R.id.content)).getChildAt(0), 1);
        assertTrue(host.dialogs().isEmpty());
        assertEquals("学而篇 第一", text("music_name"));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void collectionsListOpenAndCancelBySwipeAndSelection() {
        login();
        for (PartListBean b : List.of(first(api().askList(1, 1, "学而时习")), first(api().askList(1, 1, "多长时间")),
                first(api().dictList(1, 1, "孜孜")), first(api().classicList(1, 1, "孔融"))))
            api().addCollect(b.getId(), b.getTypes().getKey()).blockingGet();
        host.startActivity(CollectActivity.class.getName());
        untilShown("孔融让梨");
        assertFalse(host.texts().contains("全选"));
        tapRow((RecyclerView) host.find("my_collection_listView"), 0);
        assertTrue(host.front() instanceof PlayActivity);
        until(() -> text("music_name").equals("孔融让梨"));
        host.back();

        host.tap("my_collection_right");
        untilShown("孜孜不倦");
        RecyclerView list = (RecyclerView) host.find("my_collection_listView");
        String often = "每天学习国学多长时间合适？", learn = "“学而时习之”的“习”是什么意思？";
        assertTrue(host.texts().containsAll(List.of(often, learn)));
        tapRow(list, 0);
        assertTrue(host.front() instanceof AskDetailActivity);
        untilShown("形容勤勉努力，不知疲倦。出自《尚书·君陈》。");
        host.back();

        host.swipe("my_collection_listView", 0);
        View menu = menuTitle(row(list, 0));
        while (!menu.hasOnClickListeners()) menu = (View) menu.getParent();
        click(menu);
        until(() -> !host.texts().contains("孜孜不倦"));
        assertTrue(host.texts().containsAll(List.of(often, learn)));

        host.tap("多选");
        host.tap("tv_cancel_collect");
        assertEquals("请选择取消收藏内容", host.lastToast());
        tapRow(list, 1); // in selection mode a tap selects
        assertTrue(host.front() instanceof CollectActivity);
        host.tap("tv_cancel_collect");
        until(() -> !host.texts().contains(learn));
        assertTrue(host.texts().contains(often));
        host.tap("全选");
        host.tap("tv_cancel_collect");
        untilShown("暂无收藏");
    }

    private static View menuTitle(View row) {
        ArrayList<View> out = new ArrayList<>();
        row.findViewsWithText(out, "取消收藏", View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    @Test
    public void historyOpensEntriesAndClears() {
        login();
        PartListBean lesson = first(api().studyList(1, 1, "里仁"));
        api().studyArticleDetail(lesson.getId()).blockingGet();
        api().matterDetail(first(api().askList(1, 1, "三字经")).getId()).blockingGet();
        host.startActivity(RecentlyPlayedActivity.class.getName());
        untilShown("里仁篇 第四");
        assertTrue(host.texts().contains("今天"));
        tapRow((RecyclerView) host.find("my_today_listView"), 0);
        assertTrue(host.front() instanceof PlayActivity);
        until(() -> text("tv_content").equals("见贤思齐焉，见不贤而内自省也。"));
        host.back();
        host.tap("清空");
        host.tap("取消");
        assertTrue(host.texts().contains("里仁篇 第四"));
        host.tap("清空");
        host.tap("确定");
        untilShown("暂无记录");

        host.tap("my_collection_right"); // question history is kept apart
        untilShown("《三字经》适合几岁的孩子读？");
        tapRow((RecyclerView) host.find("my_today_listView"), 0);
        assertTrue(host.front() instanceof AskDetailActivity);
    }

    @Test
    public void unknownTokenSendsCollectionsToLogin() {
        host.startActivity(CollectActivity.class.getName());
        until(() -> host.front() instanceof LoginActivity);
    }
}
