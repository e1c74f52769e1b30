/*
 * Shows one coupon, fetched by the id in the launching intent, and lets the user switch it on or
 * off or delete it after confirming in a dialog. initView sends the detail request and installs
 * the switch listeners. Each network call is tied to the activity lifecycle and reports back
 * through success and error callbacks. Tapping the licence image asks for storage and camera
 * permissions. A grant opens a single-item media picker, and onActivityResult loads the picked
 * file into one of two image views, chosen by imgtype. The ticket_id read in initView is used by
 * the detail, toggle and delete requests.
 */
package com.caldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FuWuTypeModel;
import com.caldelia.entity.QuanModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.publicview.SwitchView;
import com.caldelia.location.util.GlideImageEngine;
import com.prirario.cn.R;
import com.luck.picture.lib.permissions.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class TicketDetailActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.c_type)
    TextView type_tv;
    @BindView(R.id.switchview)
    SwitchView switchView1;
    @BindView(R.id.switchview2)
    SwitchView switchView2;
    @BindView(R.id.p_name)
    TextView p_name;
    @BindView(R.id.p_market)
    TextView p_market;
    @BindView(R.id.p_number)
    TextView p_number;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.p_price)
    TextView p_price;
    @BindView(R.id.btn_get_shopimg)
    ImageView mendian;
    @BindView(R.id.yyzz)
    ImageView yingye;
    /**
     * Chooses which image view the next picker result goes to: 1 means mendian and any other value
     * means yingye. The yyzz tap sets it to 2 before the picker opens.
     */
    int imgtype = 1;
    String imgurl1 = "";
    String imgurl2 = "";
    /**
     * Local paths of the last picked images, filled in onActivityResult.
     */
    String realPathFromUri = "";
    String realPathFromUri2 = "";
    String res_type = "1";

    /**
     * Type tags passed to requestPersmissions that choose which success hook runs once permissions
     * are granted.
     */
    public static String LOC = "loc";
    public static String RW = "rw";
    public static String OTHER = "other";

    /**
     * The picker is launched with this request code, and onActivityResult handles only results
     * that carry it.
     */
    public final int REQUEST_CODE_CHOOSE = 23;
    private RxPermissions mPermissions;
    /**
     * Created in initView and cleared again in onDestroy; onActivityResult empties it before each
     * pick.
     */
    private List<File> mFileList;
MultipartBody.Part filePart;
    MultipartBody.Part filePart2;
    int pt_yh = 0;
    /**
     * Set to 1 or 0 by the switch listeners as the coupon is toggled on or off.
     */
    int sj_yh = 0;
    int ServiceTypeId = -1;
    Intent intent;
    String ticket_id = "";
    String number = "";
    String m_price = "";
    String m_name = "";
    String m_sjprice = "";
    String is_ptyh = "";
    String is_sjyh = "";
    String store_id = "";
    String img_url = "";
    String serviceItemId = "";
    ArrayList<FuWuTypeModel.FuwuType> typeArrayList = new ArrayList();
    ArrayList<FuWuTypeModel.FuwuType> typeArrayList2 = new ArrayList();

    @Override
    protected int getResouseId() {
        // Initializes the map SDK with the application context each time the layout id is
        // requested, before the id is returned.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.ticket_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons, suited to a light status-bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields and routes clicks on the ids listed in @OnClick to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Sets the screen title, and sets the right-hand title-bar label that onClick treats as
        // the delete action.
        layoutTitleBarTitleTv.setText("优惠券详情");
      layoutTitleBarRightTv.setText("删除");
        // getStringExtra returns null when the extra is missing, and that null is then passed to
        // every request.
        ticket_id=getIntent().getStringExtra("ticket_id");
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();
        typeArrayList.clear();
        // Fetches the coupon by id. The result arrives in onSuccess, which fills the views; before
        // that, they keep their layout defaults.
        NetWorkManager.getInstance().getService().ticket_detail(ticket_id).compose(RxUtil.handleResultAsync()).as(this.bindLifecycle()).
                subscribe(new ErrorHandleSubscriber <QuanModel>() {
                    @Override
                    public void onSuccess(QuanModel result) {
                        Glide.with(TicketDetailActivity.this).load(result.getImg()).into(mendian);
                        // Concatenating with an empty string turns each value into text, so a null
                        // value shows as the word null instead of throwing.
                        p_name.setText(""+result.getName());
                        // Adds unit suffixes: for example, money 10 and days 30 display as 10元 and
                        // 30天.
                        p_market.setText(""+result.getMoney()+"元");
                        p_number.setText(""+result.getDays()+"天");
                        p_price.setText(""+result.getIntro());
                        rule.setText(result.getRule());
                        // Only an enable value of exactly 1 shows the switch as on; any other
                        // value, such as 0 or 2, shows it off.
                        if (result.getEnable()== 1) {
                            switchView1.setOpened(true);
                        } else {
                            switchView1.setOpened(false);
                        }

                    }

                    // Leaves error reporting to the base subscriber, and the detail views stay
                    // unfilled.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        // Each toggle sets the switch at once and then sends "1" or "0" to ticket_open. The error
        // path shows a toast and puts the switch back to its previous state.
        switchView1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // The listener receives the switch itself as a plain View, so it is cast back to
                // SwitchView to change its state.
                SwitchView  view_ = (SwitchView) view;
                view_.setOpened(true);
                sj_yh = 1;
                // Sends the string 1 as the new state for this coupon; the toggle-off path sends 0
                // instead.
                NetWorkManager.getInstance().getService().ticket_open(ticket_id,"1").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<QuanModel>() {
                    @Override
                    public void onSuccess(QuanModel model) {
                        ToastUtils.showShort("开启优惠券");

                    }

                    @Override
                    public void onError(Throwable t) {
                       super.onError(t);
                        // The request failed, so the switch goes back to off to match the last
                        // known state.
                        view_.setOpened(false);
                        ToastUtils.showShort(""+t.getMessage());
                    }
                });
            }

            @Override
            public void toggleToOff(View view) {
                SwitchView  view_ = (SwitchView) view;
                view_.setOpened(false);
                sj_yh = 0;
                NetWorkManager.getInstance().getService().ticket_open(ticket_id,"0").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<QuanModel>() {
                    @Override
                    public void onSuccess(QuanModel model) {
                        ToastUtils.showShort("关闭优惠券");

                    }

                    @Override
                    public void onError(Throwable t) {
                       super.onError(t);
                        // The request failed, so the switch goes back to on.
                        view_.setOpened(true);
                        ToastUtils.showShort(""+t.getMessage());
                    }
                });
            }
        });



    }

    /**
     * One handler for all the listed views; the view binding sends each of their clicks here, and
     * the view id picks the branch.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.yyzz, R.id.btn_get_shopimg,
            R.id.link,R.id.switchview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switchview:

                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;

            case R.id.layout_title_bar_right_tv://删除

                // Reuses the logout layout as a yes/no confirmation, and puts the question in its
                // price text view.
                View outerView = getLayoutInflater().inflate(R.layout.logout_layout, null);
                Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
                dialog.setContentView(outerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Taps outside do not close the dialog, so only the no button or a successful
                // delete dismisses it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                TextView tv = outerView.findViewById(R.id.price);
                tv.setText("确定删除当前优惠券?");
                (outerView.findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes using the stored user id plus the coupon id. On success the
                        // dialog closes and the activity finishes; on error the dialog stays open
                        // and the error message is toasted.
                        NetWorkManager.getInstance().getService().dele_ticket(UserInfoStore.getInstance().getDefend_ID(),
                                ticket_id).compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<FuWuTypeModel>() {
                            @Override
                            public void onSuccess(FuWuTypeModel typeModels) {
                                dialog.dismiss();
                                ToastUtils.showShort("删除成功");
                                finish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                ToastUtils.showShort(t.getMessage());
                            }
                        });
                    }
                });
                outerView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;


            case R.id.yyzz:
                // Marks the next picker result for the yingye view; this must be set before the
                // permission request, because the picker opens from the grant callback.
                imgtype = 2;
                // The RW tag makes a grant call requestRWSuccess, which opens the picker.
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.link:


                break;
        }
    }



    @Override
    public void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only confirmed picker results; a cancel arrives with a different result code and
        // is ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // A confirmed result with no data intent shows a failure toast, and no image view
            // changes.
            if (data == null) {
                ToastUtils.showShort("图片加载失败");
                return;
            }

            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList = new ArrayList<>();
            }
            // obtainPathResult lists the picked paths, and get(0) takes the single one allowed by
            // maxSelectable. Any exception, such as an empty list, is printed and leaves both
            // image views as they were.
            try {
                if ( imgtype==1) {
                     realPathFromUri =  Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0)+"/\n"+ Matisse.obtainResult(data));
                 Glide.with(this).load(realPathFromUri).into(mendian);
                }else {
                    realPathFromUri2 =Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult2: ", Matisse.obtainPathResult(data).get(0)+"/\n"+ Matisse.obtainResult(data));
                Glide.with(this).load(realPathFromUri2).into(yingye);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Requests all the given permissions together, and the subscription is disposed at ON_DESTROY.
     * grant is true only when every permission was granted; then type picks the success hook, and
     * otherwise permissionMessage is shown as a toast.
     */
    public void requestPersmissions(String permissionMessage, String type, String... permissions) {
        mPermissions
                .request(permissions)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(grant -> {
                    if (grant) {
                        // A type that matches none of the three tags does nothing, even when the
                        // permissions were granted.
                        if (type.equals(LOC)) {

                            requestLocSuccess();
                        } else if (type.equals(RW)) {

                            requestRWSuccess();
                        } else if (type.equals(OTHER)) {

                            requestPerSuccess();
                        }
                    } else {
                        ToastUtils.showShort(permissionMessage);
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * Success hooks for the OTHER and LOC tags only write a log line; the RW hook below is the
     * only one that acts.
     */
    protected void requestPerSuccess() {
        Log.e("请求权限1", "11111");
    }


    protected void requestLocSuccess() {
        Log.e("请求权限2", "22222");
    }

    protected void requestRWSuccess() {
        Log.e("请求权限3", "33333");
        // Opens the picker for one item of any media type. It allows camera capture through the
        // given file-provider authority, and the result returns to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(
                        new CaptureStrategy(true, "com.caldelia.makeng.fileprovider"))
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops the file list created in initView.
        mFileList.clear();
        mFileList = null;
    }
}
