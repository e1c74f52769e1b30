/*
 * Shows two tabs that swap a RecentlyPlayedFragment or a RecentlyQuestionFragment into one
 * container, with position recording which tab is open. Tapping the inactive tab posts an EventBus
 * event, replaces the fragment, recolors the two labels and moves the underline; tapping the
 * active tab does nothing. The title bar's right text calls clear() on the open tab's fragment.
 * Each fragment is created on first use and the same instance is reused on later switches.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.CollectBookEvent;
import com.caldelia.location.bean.CollectQuestionEvent;
import com.caldelia.location.mvp.activity.fragment.RecentlyPlayedFragment;
import com.caldelia.location.mvp.activity.fragment.RecentlyQuestionFragment;
import com.caldelia.location.util.SystemBarHelper;

import org.greenrobot.eventbus.EventBus;

public class RecentlyPlayedActivity extends BaseSimpleActivity {


    @BindView(R.id.my_collection_left)
    TextView myCollectionLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.my_collection_right)
    TextView myCollectionRight;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.collect_fragment)
    FrameLayout collectFragment;

    @Override
    protected int getResouseId() {
        return R.layout.activity_recently_played;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        // Binds the annotated views and click handlers to this activity before the first tab is
        // shown.
        ButterKnife.bind(this);
        // Opens the left tab on start, which also sets position to 0.
        showLeftFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.my_collection_left, R.id.my_collection_right,
            R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                onBackPressed();
                break;
            case R.id.my_collection_left:
                // Re-tapping the open tab returns early, so no event is posted and the fragment is
                // not replaced again.
                if (position == 0) {
                    return;
                }
                // The event, built with 0 as its argument, is posted before the switch; tapping
                // the right tab posts a CollectBookEvent instead.
                CollectQuestionEvent collectQuestionEvent = new CollectQuestionEvent(0);
                EventBus.getDefault().post(collectQuestionEvent);
                showLeftFragment();
                // The active label turns black (#000000) and the inactive one grey (#777777), and
                // only the active tab's underline view is visible.
                myCollectionLeft.setTextColor(Color.parseColor("#000000"));
                myCollectionRight.setTextColor(Color.parseColor("#777777"));
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.GONE);
                break;

            case R.id.my_collection_right:
                if (position == 1) {
                    return;
                }
                CollectBookEvent collectBookEvent = new CollectBookEvent(0);
                EventBus.getDefault().post(collectBookEvent);
                showRightFragment();
                myCollectionLeft.setTextColor(Color.parseColor("#777777"));
                myCollectionRight.setTextColor(Color.parseColor("#000000"));
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.VISIBLE);
                break;

            case R.id.layout_title_bar_right_tv:
                // Clears only the open tab's fragment; the null checks cover a fragment that has
                // not been created yet.
                if (position == 0) {
                    if (recentlyPlayedFragment != null) {
                        recentlyPlayedFragment.clear();
                    }
                } else {
                    if (recentlyQuestionFragment != null) {
                        recentlyQuestionFragment.clear();
                    }
                }

        }
    }

    /**
     * 0 for the left tab, 1 for the right; both the tab handlers and the clear action read it.
     */
    private int position;
    RecentlyPlayedFragment recentlyPlayedFragment;
    RecentlyQuestionFragment recentlyQuestionFragment;

    private void showLeftFragment() {
        position = 0;
        // Created lazily and kept, so switching back reuses the same fragment object.
        if (recentlyPlayedFragment == null) {
            recentlyPlayedFragment = new RecentlyPlayedFragment();
        }
        changeFragment(this, R.id.collect_fragment, recentlyPlayedFragment);
    }

    private void showRightFragment() {
        position = 1;
        if (recentlyQuestionFragment == null) {
            recentlyQuestionFragment = new RecentlyQuestionFragment();
        }
        changeFragment(this, R.id.collect_fragment, recentlyQuestionFragment);
    }

    public void changeFragment(FragmentActivity parentActivity, int frameLayoutId, Fragment fragment) {
        FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever is in the container and tags the fragment with its class's
        // simple name. commitAllowingStateLoss lets the switch run even after state has been
        // saved, at the cost of that change not being restored.
        transaction.replace(frameLayoutId, fragment, fragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();

    }
}
