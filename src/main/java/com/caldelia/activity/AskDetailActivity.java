/*
 * Shows the detail of one item whose kind ("matter", "dict" or "text") and ID arrive as intent
 * extras. It offers a favourite checkbox, a two-page ViewPager and sharing through the UMeng share
 * SDK. initData reads the extras, picks the detail endpoint in getTypesData, and on success fills
 * the title, checkbox and share link (setData) and then builds the pages. Checkbox changes pass
 * through the likeAction subject, which is debounced by one second before collect adds or cancels
 * the favourite. onDestroy pauses media playback through AppSdk and releases the share SDK.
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
import android.util.Log;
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
import com.caldelia.fragment.AskDetailFragment;
import com.caldelia.fragment.PlayFragment;
import com.caldelia.http.ApiStores;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.mvp.view.ButtomDialogView;
import com.prirario.cn.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AskDetailActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    /**
     * Carries checkbox states. After the one-second debounce in initData, only the last state of a
     * burst reaches collect.
     */
    private PublishSubject<Boolean> likeAction = PublishSubject.create();
    private int id;
    private String type;
    private static final String ID = "matter_id";
    private static final String TYPE = "type";
    private static final String MEDIA = "media";
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Stays empty until a detail load succeeds. PagerAdapter and changeFragment both read this
     * list directly.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until setData runs, and share checks for that.
     */
    private UMWeb web;

    /**
     * Callers must pass one of "matter", "dict" or "text" as the type, or the detail request
     * fails.
     */
    public static void launcherActivity(Activity activity, int id, String type) {
        Intent intent = new Intent(activity, AskDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ask_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Subscribed before id and type are read, but the lambda reads those fields when a value
        // is emitted, so it sees the values set below. Turning the checkbox on and then off within
        // one second sends only false.
        likeAction.debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(isCollect -> collect(id, type, isCollect), throwable -> ToastUtils.showShort("点击出错"));
        // Defaults to 0 when the extra is absent.
        id = getIntent().getIntExtra(ID, 0);
        type = getIntent().getStringExtra(TYPE);
        Log.e("消息类型数据===",id+"===="+type);
        getTypesData()
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseActivity.ErrorHandleSubscriber<MatterDetialEntity>() {
                    @Override
                    public void onSuccess(MatterDetialEntity result) {
                        setData(result);
                        // Index 0 is AskDetailFragment and index 1 is PlayFragment, and
                        // changeFragment positions rely on this order.
                        fragments.add(AskDetailFragment.newInstance(result));
                        fragments.add(PlayFragment.newInstance(result));
                        // The adapter is set only after both fragments are in the list, so
                        // getCount reports 2 from the start.
                        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // On failure the listener is attached without setting the checkbox from
                        // server state, so toggles still call collect with the current id and
                        // type.
                        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> likeAction.onNext(isChecked));

                    }
                });
    }

    private Single<BaseBean<MatterDetialEntity>> getTypesData() {
        Single<BaseBean<MatterDetialEntity>> data;
        ApiStores service = NetWorkManager.getInstance().getService();
        // type must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "matter":
                data = service.matterDetail(id);
                break;
            case "dict":
                data = service.dictDetail(id);
                break;
            case "text":
                data = service.textDetail(id);
                break;
            // An unrecognised type becomes an error Single, so it reaches onError through the same
            // path as a network failure.
            default:
                data = Single.error(new ApiException("无数据类型"));
                break;
        }

        return data;
    }

    private void setData(MatterDetialEntity data) {
        // The listener is detached while the server state is applied, so that setChecked does not
        // emit into likeAction and trigger a spurious collect call.
        mCbCollect.setOnCheckedChangeListener(null);
        mCbCollect.setChecked(data.getIs_fond() == 1);
        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> likeAction.onNext(isChecked));
        mTvTitle.setText(data.getTitle());
        UMImage thumb = new UMImage(this, R.mipmap.logo);
        // For example, type "text" with id 42 produces the query type=1&id=42.
        web = new UMWeb("http://www.share-site.example/home/words_detail?type=" + getShareType() + "&id=" + id);
        web.setTitle(data.getTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(data.getDesc());//描述
        play_url=data.getUse_audio().getFull();
    }
    String play_url = "";

    @OnClick({R.id.iv_back, R.id.iv_share,R.id.iv_play})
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
     * Adding sends both id and type, while cancelling sends only id.
     */
    private void collect(int id, String type, boolean isCollect) {
        ApiStores service = NetWorkManager.getInstance().getService();
        Single<BaseBean<String>> collect;
        if (isCollect) {
            collect = service.addCollect(id, type);
        } else {
            collect = service.cancelCollect(id);
        }
        collect.compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(isCollect ? "收藏成功" : "取消收藏");
                    }
                });
    }

    /**
     * Each platform button shares the page built in setData and then closes the dialog. Cancel
     * only closes it.
     */
    public void shareShowDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
        ButtomDialogView dialog = new ButtomDialogView(this, view, true, true);
        dialog.show();
        view.findViewById(R.id.wecate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.webo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.SINA);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.kongjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QZONE);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Maps the item type to the number used in the share URL, and unknown types use the same value
     * as "matter".
     */
    private int getShareType() {
        switch (type) {
            case "matter":
                return 0;
            case "dict":
                return 2;
            case "text":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Does nothing before the pages are loaded. After loading, the only valid positions are 0 and
     * 1.
     */
    public void changeFragment(int position) {
        if (!fragments.isEmpty()) {
            viewPager.setCurrentItem(position);
        }

    }

    /**
     * Reads fragments live, so it must be created only after the list is filled.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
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

    /**
     * Before a successful load web is null, and the user gets a message instead of a share sheet.
     */
    private void share(SHARE_MEDIA channel) {
        if (web != null) {
            new ShareAction(this).setPlatform(channel).withMedia(web)
                    .setCallback(this)
                    .share();
        } else {
            showMessage("缺少分享信息");
        }
    }

    //分享回调
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showMessage("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        showMessage(t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        showMessage("取消分享");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that share callbacks on this activity are
        // delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the media controller to pause playback when the screen closes, and the callback
        // ignores the outcome.
        pause();
        UMShareAPI.get(this).release();
    }

    private void pause() {
        AppSdk.get().getMediaCtrlApiClient()
                .pause(new Callback() {
                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onFailure(int errorId, String error) {

                    }
                });
    }
}
