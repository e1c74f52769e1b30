/*
 * Shows the detail of one item passed in as a PartListBean extra. initData reads the item's id and
 * type key and loads the detail from classicDetail. On success it fills the title, the collect
 * checkbox and the share content, then builds a two-page pager holding an information page and a
 * play page. Checkbox toggles go into a PublishSubject, debounced for one second, before the
 * collection is added or cancelled on the server. The share icon opens a bottom dialog whose
 * buttons share the prepared web page through the Umeng share SDK, which reports back to this
 * activity. On destroy the share SDK is released and media playback is paused.
 */
package com.caldelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.http.Callback;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.entity.MatterDetialEntity;
import com.caldelia.entity.PartListBean;
import com.caldelia.fragment.InformationFragment;
import com.caldelia.fragment.PlayFragment;
import com.caldelia.http.ApiStores;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.mvp.view.ButtomDialogView;
import com.prirario.cn.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InfomationActivity extends BaseActivity implements UMShareListener {

    /**
     * Intent extra key under which launcherActivity stores the bean and initData reads it back.
     */
    private static final String ENTITY = "entity";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private UMWeb web;

    /**
     * Carries checkbox states into the debounced collect pipeline built in initData.
     */
    private PublishSubject<Boolean> likeAction = PublishSubject.create();

    /**
     * Empty until the detail loads. The pager adapter reads it directly, so it must be filled
     * before the adapter is set.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the launching bean and sent with collect requests.
     */
    private String type;
    private int id;

    /**
     * The bean travels as a Serializable extra, matching getSerializableExtra in initData.
     */
    public static void launcherActivity(Activity activity, PartListBean bean) {
        Intent intent = new Intent(activity, InfomationActivity.class);
        intent.putExtra(ENTITY, bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_infomation;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    String play_url = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the last checkbox state within a one-second quiet period is sent. For example,
        // toggling on, off, on quickly yields one addCollect call about a second after the final
        // tap. The subscription exists before the request, so it is ready once the listener is
        // attached.
        likeAction.debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(isCollect -> collect(id, type, isCollect), error -> {
                    ToastUtils.showShort("点击出错");
                });

        // The extra is required. id and type are read before the detail request because collect
        // and the share link use them.
        PartListBean serializableExtra = (PartListBean) getIntent().getSerializableExtra(ENTITY);
        id = serializableExtra.getId();
        type = serializableExtra.getTypes().getKey();
        NetWorkManager.getInstance().getService().classicDetail(id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MatterDetialEntity>() {
                    @Override
                    public void onSuccess(MatterDetialEntity matterDetialEntity) {
                        // setData runs first so the checkbox and share content are ready. Both
                        // fragments are then added before the adapter is set, giving the pager a
                        // count of two.
                        setData(matterDetialEntity);
                        fragments.add(InformationFragment.newInstance(matterDetialEntity,id));
                        fragments.add(PlayFragment.newInstance(matterDetialEntity));
                        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After a failed load the checkbox listener is still attached even though
                        // setData never ran. Toggles then feed likeAction with the id and type
                        // from the intent.
                        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> likeAction.onNext(isChecked));
                    }
                });
    }

    private void setData(MatterDetialEntity matterDetialEntity) {
        // The listener is detached while the server's state (is_fond equal to 1 means checked) is
        // applied. That way restoring it does not emit into likeAction and send a collect request,
        // and the listener is reattached right after.
        mCbCollect.setOnCheckedChangeListener(null);
        mCbCollect.setChecked(matterDetialEntity.getIs_fond() == 1);
        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> likeAction.onNext(isChecked));

        mTvTitle.setText(matterDetialEntity.getTitle());

        // The share page is built from the item id with the title, a logo thumbnail and the
        // description. Once web is set, share() is allowed to proceed.
        UMImage image = new UMImage(this, R.mipmap.logo);
        String url = "http://www.share-site.example/home/new_box?id=" + id;
        web = new UMWeb(url);
        web.setTitle(matterDetialEntity.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(matterDetialEntity.getDesc());//描述

         play_url = matterDetialEntity.getUse_audio().getFull();
    }


    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareShowDialog();
                break;
        }
    }

    /**
     * A checked state calls addCollect with id and type, and an unchecked one calls cancelCollect
     * with only the id. The toast reflects which call succeeded, and failures go to
     * ErrorHandleSubscriber.
     */
    private void collect(int id, String type, boolean isCollect) {
        ApiStores service = NetWorkManager.getInstance().getService();
        (isCollect ? service.addCollect(id, type) : service.cancelCollect(id))
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.showShort(isCollect ? "收藏成功" : "取消收藏");
                    }
                });
    }

    /**
     * Each platform button shares to its SHARE_MEDIA target and then dismisses the dialog. The
     * cancel button only dismisses.
     */
    public void shareShowDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
        ButtomDialogView dialogView = new ButtomDialogView(this, view, true, true);
        dialogView.show();
        view.findViewById(R.id.wecate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                share(SHARE_MEDIA.WEIXIN);

                dialogView.dismiss();


            }
        });
        view.findViewById(R.id.friend).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dialogView.dismiss();


            }
        });
        view.findViewById(R.id.QQ).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                share(SHARE_MEDIA.QQ);
                dialogView.dismiss();


            }
        });
        view.findViewById(R.id.webo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                share(SHARE_MEDIA.SINA);
                dialogView.dismiss();


            }
        });
        view.findViewById(R.id.kongjian).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                share(SHARE_MEDIA.QZONE);
                dialogView.dismiss();


            }
        });

        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {


                dialogView.dismiss();


            }
        });
    }

    /**
     * Ignored until the detail has loaded and the pages exist, because the adapter is only set at
     * that point.
     */
    public void changeFragment(int index) {
        if (!fragments.isEmpty()) {
            viewPager.setCurrentItem(index);
        }

    }

    /**
     * Without web, because the detail is not yet loaded or failed, a message is shown instead of
     * sharing.
     */
    private void share(SHARE_MEDIA type) {
        if (web != null) {
            new ShareAction(this).setPlatform(type).withMedia(web).setCallback(this).share();
        } else {
            showMessage("缺少分享信息");
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Share SDK callbacks reach this activity because share() registers it through setCallback.
     * They report the outcome with a short message.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showMessage("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showMessage(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showMessage("取消分享");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the share SDK so it can complete shares that return through
        // an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK for this activity, then pauses media through the companion SDK.
        // The pause outcome is ignored.
        UMShareAPI.get(this).release();
        pause();
    }

    private void pause() {
        AppSdk.get().getMediaCtrlApiClient().pause(new Callback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Pages come straight from the outer fragments list, so the count is zero until the detail
     * arrives and two afterwards.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
