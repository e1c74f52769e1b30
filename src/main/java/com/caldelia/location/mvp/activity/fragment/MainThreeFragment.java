/*
 * Builds a profile and settings page that shows the stored nickname, a two-link agreement line and
 * rows that open other activities. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView, so the bound fields hold views only between those two calls. Every bound click
 * goes to onViewClicked, which switches on the view id. The logout row asks for confirmation
 * first, then clears the JPush alias and tags, empties the stored device and user fields and
 * restarts at LoginActivity in a cleared task. The fragment registers with the simple EventBus
 * when getLayoutResourceId runs and unregisters in onDestroy, where it also cancels every Retrofit
 * call in mCallList.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.dui.account.AccountManager;
import com.blankj.utilcode.util.SpanUtils;
import com.caldelia.activity.BindZfbActivity;
import com.caldelia.activity.EditShopActivity;
import com.caldelia.activity.FuWuXieYiActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.WebViewDetailActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.activity.AboutUsActivity;
import com.caldelia.location.mvp.activity.MySetingActivity;
import com.caldelia.location.publicview.NoticeDialog;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.location.util.BadgeUtil;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.view.BadgeRadioButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;

public class MainThreeFragment extends BaseFragment {


    /**
     * Holds the Unbinder returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind
     * on it, so it must be set before the view is destroyed.
     */
    Unbinder unbinder;

    /**
     * Bound fields are set by MainThreeFragment_ViewBinding and set back to null on unbind, so
     * they must not be used after onDestroyView.
     */
    @BindView(R.id.about_us)
    RelativeLayout aboutus;
    @BindView(R.id.headimg)
    RoundImageView headimg;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.softcommt)
    RelativeLayout softcommt;
    @BindView(R.id.update)
    RelativeLayout update;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.set)
    TextView set;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.iv_email)
    BadgeRadioButton ivEmail;
    @BindView(R.id.ygname)
    TextView name;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;
    @BindView(R.id.ll_add_device)
    LinearLayout llAddDevice;
    @BindView(R.id.device)
    RoundedImageView device;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_add_new_device)
    TextView tvAddNewDevice;
    @BindView(R.id.ll_had_device)
    LinearLayout llHadDevice;
    private static final String TAG = "MediaCtrlActivity";
    /**
     * Each call in this list is cancelled in onDestroy.
     */
    private List<Call> mCallList = new ArrayList<>();

    private List<Call> mCalls = new ArrayList<>();

    /**
     * Created in initView, where it registers ivEmail to receive badge updates.
     */
    private BadgeUtil.Notifier badgeNotifier;
    /**
     * Shared by the activity-opening branches of onViewClicked; each of those branches overwrites
     * it, while the logout callback uses its own local Intent.
     */
    Intent intent;
    TextView myHistory;
    public static boolean CONTACTS = false;
    @Override
    protected int getLayoutResourceId() {
        // Registration happens each time this method runs and is matched by unregister in
        // onDestroy; it is what lets subscribeSearch receive events.
        EventBus.getDefault().register(this);
        return R.layout.fragmentthree;
    }

    @Override
    public void initView() {
        // An empty prefix makes the line start directly with the first clickable link.
        setAgreementText(tvAgreement, "");
        badgeNotifier = new BadgeUtil.Notifier();
        badgeNotifier.register(ivEmail);
        ivEmail.setBadgeId("");
        name.setText(UserInfoStore.getInstance().getNickname());
        // Users whose stored type is "1" do not see the setting row, which opens EditShopActivity;
        // equals is called on the stored value, so getUserType must not return null here.
        if (UserInfoStore.getInstance().getUserType().equals("1")){
            setting.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getToken())){
            if (!TextUtils.isEmpty(LoginSP.getInstance().getUserName())){
            }
        }
    }

    /**
     * Registers with the greenrobot EventBus, a different bus from the simple EventBus used
     * elsewhere in this class; the isRegistered check is needed because greenrobot throws when the
     * same subscriber registers twice.
     */
    public void registBus() {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }


    /**
     * 准备好DUI的资源
     * 准备好参数
     */
    private void prepareGlobalInfo() {
        // Concatenating with "" turns the numeric user id into a String; this is set even when the
        // device id check below returns early.
        GlobalInfo.setCurrentUserId("" + AccountManager.getInstance().getUserId());
        String cuid = LoginSP.getInstance().getDevice_id();
        // With no stored device id, the method returns and leaves GlobalInfo's current device id
        // unchanged.
        if (TextUtils.isEmpty(cuid)) {
            return;
        }
        GlobalInfo.setCurrentDeviceId(cuid);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void addOnClick() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the view first, so ButterKnife can find the bound ids inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind runs after super and clears the bound fields and click listeners; a second unbind
        // on the same binding throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * A single handler covers all eleven listed ids; ids without a matching case leave the switch
     * with no action.
     */
    @OnClick({R.id.set_nz, R.id.about_us, R.id.headimg, R.id.jingxiang, R.id.setting, R.id.softcommt, R.id.update, R.id.iv_email, R.id.loginout,R.id.tv_add_device,R.id.tv_add_new_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                intent = new Intent(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.jingxiang:
                intent = new Intent(getContext(), WebViewDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent = new Intent(getContext(), EditShopActivity.class);
                startActivity(intent);
                break;
            case R.id.set_nz:
                intent = new Intent(getContext(), BindZfbActivity.class);
                startActivity(intent);
                break;
            case R.id.update:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so it needs no call permission.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.headimg:
                 intent = new Intent(getContext(), MySetingActivity.class);
                startActivity(intent);
                break;
            case R.id.loginout:
                // The logout steps run inside the dialog's onclick callback, not at the moment the
                // row is clicked.
                NoticeDialog noticeDialog = new NoticeDialog(getContext(), "确定要退出账号吗?", "", "确定", new NoticeDialog.NoticeOnClick() {
                    @Override
                    public void onclick() {
                        //退出登录
                        UserInfoStore.getInstance().setDefend_ID("");
                        // 所有账号退出登录执行,清除标签和别名(参数1:上下文,    参数2:别名,为空字符串,   参数3:标签(Set),用hashSet类型接收,   参数4:别名和标签的回调Listener)
                        cancleTagAndAlias();
                        //退出登录
                        LoginSP.getInstance().setDevice_id("");
                        // Clears the stored device and session fields, including the token and
                        // user type, so the app no longer holds a logged-in session.
                        LoginSP.getInstance().setDevice_name("");
                        LoginSP.getInstance().setProduct_id("");
                        UserInfoStore.getInstance().setUser_id("");
                        UserInfoStore.getInstance().setToken("");
                        UserInfoStore.getInstance().setUserType("");
                        MySharedPreferences.getInstance(getActivity()).setLoginLine("");
                        // NEW_TASK together with CLEAR_TASK leaves LoginActivity alone in a fresh
                        // task, so Back cannot return to screens from the logged-in session.
                        Intent intent = new Intent(getActivity(),LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                noticeDialog.show();
                break;
        }
    }

    /**
     * 极光推送
     * 取消用户ID绑定
     */
    private void cancleTagAndAlias(){
        Set<String> alias = new HashSet<>();
        // The result arrives later through mAliasCallback; logout does not wait for it before
        // clearing the local fields.
        JPushInterface.setAliasAndTags(getActivity(),"",alias, mAliasCallback);

    }
    /**
     * Only logs the JPush result, always at error level under the tag "TAG": 0 means success, 6002
     * means a timeout, and any other code is logged with its number.
     */
    private final  TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.e("TAG", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    Log.e("TAG", logs);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    Log.e("TAG", logs);
            }

        }
    };
    /**
     * Receives String events posted with the exact tag "notifion" on the simple EventBus, and only
     * logs them.
     */
    @Subscriber(tag = "notifion")
    public void subscribeSearch(final String notice) {
        Log.e("通知更新===",""+notice);


    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels each pending call so none of them can finish after the fragment is gone.
        for (Call call : mCallList){
            call.cancel();
        }

        // Matches the register in getLayoutResourceId, so this fragment stops receiving "notifion"
        // events.
        EventBus.getDefault().unregister(this);

    }

    /**
     * From API 23 up, returns true only if READ_CONTACTS is already granted; otherwise it asks for
     * WRITE_EXTERNAL_STORAGE and READ_CONTACTS under request code 1006 and returns false. Because
     * the request goes through activity.requestPermissions, the result goes to that activity, not
     * to this fragment. Below API 23, permissions are granted at install time, so it returns true.
     */
    public boolean requestMail(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (
                    activity.checkSelfPermission(
                            Manifest.permission.READ_CONTACTS) !=
                            PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS},
                        1006);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only passes the result to super; request code 1006 gets no handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Builds a grey prefix, then a blue 《用户协议》 link that opens FuWuXieYiActivity with type "5",
     * then a grey 和, then a blue 《隐私政策》 link that opens WebViewDetailActivity with type "6". Each
     * color or click span applies to the segment appended just before it.
     */
    public void setAgreementText(TextView identify, String agreement) {
        // Appending "" turns a null agreement into the literal text "null", so callers should pass
        // an empty string instead of null.
        SpannableStringBuilder builder = new SpanUtils().append(agreement + "")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("《用户协议》")
                .setForegroundColor(Color.parseColor("#2567BE"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(getContext(), FuWuXieYiActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    }

                    //在设置点击对应的点击事件的同时，会默认增加一个下划线，所以我们就去掉
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }).append("和")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("《隐私政策》")
                .setForegroundColor(Color.parseColor("#2567BE"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(getContext(), WebViewDetailActivity.class);
                        intent.putExtra("type", "6");
                        startActivity(intent);
                    }

                    //在设置点击对应的点击事件的同时，会默认增加一个下划线，所以我们就去掉
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }).create();
        //让可点击的Span响应点击事件
        identify.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method is set before the text so the clickable spans respond to taps.
        identify.setText(builder);
    }
}
