/*
 * Shows the user's saved items in two tabs, books at position 0 and questions at position 1,
 * swapping one fragment at a time into a shared container. The title bar's right button toggles a
 * select-all mode for the visible tab. It does this by posting a CollectBookEvent or
 * CollectQuestionEvent through EventBus, with 1 for select all and 0 for clear. position and
 * isSelect are the shared state. Every tab switch resets isSelect, posts a clear event for the tab
 * being left, and then calls dealSelect to rewrite the button label from isSelect.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.CollectBookEvent;
import com.caldelia.location.bean.CollectQuestionEvent;
import com.caldelia.location.mvp.activity.fragment.CollectBookFragment;
import com.caldelia.location.mvp.activity.fragment.CollectQuestionFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 我的收藏
 */
public class CollectActivity extends BaseSimpleActivity {

    @BindView(R.id.my_collection_left)
    TextView myCollectionLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.my_collection_right)
    TextView myCollectionRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.collect_fragment)
    FrameLayout collectFragment;
    /**
     * The tab on screen, 0 for books and 1 for questions. Only showLeftFragment and
     * showRightFragment set it.
     */
    private int position;
    private boolean isSelect = false; //是否全选状态
    /**
     * Each fragment is created on first use and the same instance is reused on later switches.
     */
    CollectBookFragment collectBookFragment;
    CollectQuestionFragment collectQuestionFragment;

    @Override
    protected void initView() {

        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must come before showLeftFragment; after it runs, the books tab is the initial
        // screen and position is 0.
        ButterKnife.bind(this);
        showLeftFragment();
    }

    @Override
    protected int getResouseId() {

        return R.layout.activity_collect;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initData() {

    }

    @OnClick({ R.id.layout_title_bar_back_iv, R.id.my_collection_left, R.id.my_collection_right, R.id.layout_title_bar_right_tv })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                onBackPressed();
                break;
            case R.id.layout_title_bar_right_tv:
                // Worked example: on the books tab with isSelect false, a tap sets it true, posts
                // CollectBookEvent(1), and dealSelect shows the completed label. The next tap
                // posts CollectBookEvent(0) and brings back the more_select label.
                isSelect = !isSelect;
                if (position == 0) {
                    //当前为教材状态
                    if (isSelect) {
                        //全选
                        EventBus.getDefault()
                                .post(new CollectBookEvent(1));
                    } else {
                        EventBus.getDefault()
                                .post(new CollectBookEvent(0));
                    }
                } else {
                    //当前为真题状态
                    if (isSelect) {
                        //全选
                        EventBus.getDefault()
                                .post(new CollectQuestionEvent(1));
                    } else {
                        EventBus.getDefault()
                                .post(new CollectQuestionEvent(0));
                    }
                }
                dealSelect();
                break;
            case R.id.my_collection_left:
                // Tapping the tab already shown returns early, so select mode and the label are
                // left as they were.
                if (position == 0) {//等于0时不做处理
                    return;
                }
                isSelect = false;
                // Posts a clear event for the question tab being left before the swap, so that
                // tab's select mode is cancelled too.
                EventBus.getDefault()
                        .post(new CollectQuestionEvent(0));
                showLeftFragment();
                // The active tab's text is black and the inactive one grey, and the underline view
                // is visible only under the active tab.
                myCollectionLeft.setTextColor(Color.parseColor("#000000"));
                myCollectionRight.setTextColor(Color.parseColor("#777777"));
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.GONE);
                dealSelect();
                break;
            case R.id.my_collection_right:
                if (position == 1) {
                    return;
                }
                isSelect = false;
                EventBus.getDefault()
                        .post(new CollectBookEvent(0));
                showRightFragment();
                myCollectionLeft.setTextColor(Color.parseColor("#777777"));
                myCollectionRight.setTextColor(Color.parseColor("#000000"));
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.VISIBLE);
                dealSelect();
                break;
        }
    }

    /**
     * 处理取消全选状态
     */
    private void dealSelect() {

        if (isSelect) {
            // Derives the label from isSelect alone. It is called after every change to isSelect
            // so the button never shows a stale state.
            layoutTitleBarRightTv.setText(R.string.completed);
        } else {
            layoutTitleBarRightTv.setText(R.string.more_select);
        }
    }

    private void showLeftFragment() {

        position = 0;
        if (collectBookFragment == null) {
            collectBookFragment = new CollectBookFragment();
        }
        changeFragment(this, R.id.collect_fragment, collectBookFragment);
    }

    private void showRightFragment() {

        position = 1;
        if (collectQuestionFragment == null) {
            collectQuestionFragment = new CollectQuestionFragment();
        }
        changeFragment(this, R.id.collect_fragment, collectQuestionFragment);
    }

    public void changeFragment(FragmentActivity fragment, int resId, Fragment targetFragment) {

        FragmentManager fragmentManager = fragment.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container and adds the target, tagged with
        // its class's simple name.
        transaction.replace(resId, targetFragment, targetFragment.getClass()
                .getSimpleName());
        // Lets the commit go through even after the activity's state has been saved, accepting
        // that the change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

}
