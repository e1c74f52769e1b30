/*
 * Screen for creating a coupon. The user picks a coupon image, fills in text fields and submits
 * everything as one multipart request. Tapping an image view records which slot (imgtype) is being
 * filled, asks for storage and camera permissions, and on grant opens a single-image picker.
 * onActivityResult then previews the pick and, for slot 1, starts background compression whose
 * output replaces the upload file once it is ready. The submit handler checks the fields in a
 * fixed order, turns them into a JSON "ticket" part next to the "ticketImg" file part, and closes
 * the screen when the request succeeds.
 */
package com.caldelia.activity;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FuWuTypeModel;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.QuanModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.publicview.SwitchView;
import com.caldelia.location.util.GlideImageEngine;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;
import com.luck.picture.lib.permissions.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddQuanActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;

    /**
     * Cleared or recreated on each picker result and set to null in onDestroy.
     */
    private List<File> mFileList;
    private RxPermissions mPermissions;
    /**
     * Rebuilt on every submit from the current coupon image, so a value from an earlier submit is
     * never reused.
     */
    MultipartBody.Part filePart;
    Intent intent;

    @BindView(R.id.btn_get_shopimg)
    ImageView mendian;

    @BindView(R.id.yyzz)
    ImageView yingye;

    /**
     * Selects which slot the next picker result fills: 1 means the coupon image previewed in
     * mendian, and any other value (2 here) means the image previewed in yingye.
     */
    int imgtype = 1;
    String imgurl1 = "";
    String imgurl2 = "";

    public static String LOC = "loc";
    public static String RW = "rw";
    public static String OTHER = "other";

    /**
     * Path of the chosen coupon image. It stays empty until a pick, and submit stops with a toast
     * while it is empty.
     */
    String realPathFromUri = "";
    /**
     * Path of the second image. It is only loaded into the yingye preview and is not part of the
     * request built in onClick.
     */
    String realPathFromUri2 = "";

    String res_type = "1";

    /**
     * Ties the picker launched in requestRWSuccess to the branch handled in onActivityResult.
     */
    public final int REQUEST_CODE_CHOOSE = 23;

    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.switchview)
    SwitchView switchView1;
    @BindView(R.id.switchview2)
    SwitchView switchView2;
    @BindView(R.id.c_type)
    TextView type_tv;
    @BindView(R.id.p_name)
    EditText p_name;
    @BindView(R.id.p_market)
    EditText p_market;
    @BindView(R.id.p_price)
    EditText p_price;
    @BindView(R.id.p_number)
    EditText p_number;
    @BindView(R.id.rule)
    EditText rule;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.q_number)
    EditText q_number;

    /**
     * Both flags follow their switch: 0 while the switch is on, 1 while it is off. initView opens
     * both switches, which matches these initial zeros.
     */
    int pt_yh = 0;
    int sj_yh = 0;

    int ServiceTypeId = -1;


    ArrayList<FuWuTypeModel.FuwuType> typeArrayList = new ArrayList<>();


    ArrayList<FuWuTypeModel.FuwuType> typeArrayList2 = new ArrayList<>();

    @Override
    protected int getResouseId() {
        // Initializes the map SDK with the application context as a side effect each time the
        // layout id is requested, then returns the coupon form layout.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.add_quan_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons so they stay readable over a light title bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("添加优惠券");
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();
        typeArrayList.clear();

        // Both switches start opened, which keeps them consistent with pt_yh and sj_yh starting at
        // 0.
        switchView1.setOpened(true);
        switchView2.setOpened(true);

        // Each listener commits the new visual state itself through setOpened and then records the
        // flag, so the switch only changes appearance through these callbacks.
        switchView1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                ((SwitchView) view).setOpened(true);

                sj_yh = 0;
            }

            @Override
            public void toggleToOff(View view) {
                ((SwitchView) view).setOpened(false);
                sj_yh = 1;

            }
        });
        switchView2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                ((SwitchView) view).setOpened(true);

                pt_yh = 0;
            }

            @Override
            public void toggleToOff(View view) {
                ((SwitchView) view).setOpened(false);
                pt_yh = 1;

            }
        });

    }

    /**
     * Compressed copy of the coupon image. The compression callback sets it asynchronously, and it
     * is reset to null whenever a new coupon image is picked.
     */
    File fw_file;
    MultipartBody.Part filePart2;

    /**
     * Both image views share one permission-and-picker path and differ only in the imgtype they
     * set before asking, which onActivityResult later reads.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.btn_get_shopimg, R.id.yyzz, R.id.link, R.id.c_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_shopimg:
                imgtype = 1;
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.yyzz:
                imgtype = 2;
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // Submit checks the fields in order (image, name, money, quantity, description, days,
            // rule) and stops at the first empty one with a toast. The remark field is optional.
            case R.id.link:
                if (TextUtils.isEmpty(realPathFromUri)) {
                    ToastUtils.showLong("请选择优惠券图片");
                    return;
                }
                if (TextUtils.isEmpty(p_name.getText().toString().trim())) {
                    ToastUtils.showLong("请输入优惠券名称");
                    return;

                }
                if (TextUtils.isEmpty(p_market.getText().toString().trim())) {
                    ToastUtils.showLong("请输入+优惠价格");
                    return;

                }
                if (TextUtils.isEmpty(q_number.getText().toString().trim())) {
                    ToastUtils.showLong("请输入优惠券数量");
                    return;

                }

                if (TextUtils.isEmpty(p_price.getText().toString().trim())) {
                    ToastUtils.showLong("请输入券的使用场景描述");
                    return;

                }
                if (TextUtils.isEmpty(p_number.getText().toString().trim())) {
                    ToastUtils.showLong("请输入有效期天数");
                    return;

                }
                if (TextUtils.isEmpty(rule.getText().toString().trim())) {
                    ToastUtils.showLong("请输入使用规则");
                    return;

                }

                // The dialog is shown before the request starts and is dismissed in both the
                // success and the error callback.
                LoadingDialog.show(AddQuanActivity.this, "请稍后...", true);


                if (realPathFromUri.length() > 0) {
                    // 压缩尚未完成或失败时上传原图
                    File uploadFile = fw_file != null ? fw_file : new File(realPathFromUri);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), uploadFile);
                    filePart = MultipartBody.Part.createFormData("ticketImg", uploadFile.getName(), fileBody);
                } else {
                    filePart = MultipartBody.Part.createFormData("ticketImg", "");
                    Log.e("图片111111111", "------------111111111");

                }


                // Field mapping is not by view name: p_number supplies days, p_market supplies
                // money, p_price supplies intro and q_number supplies quantity.
                QuanModel model = new QuanModel();

                model.setDays(p_number.getText().toString().trim());
                model.setMoney(p_market.getText().toString().trim());
                model.setName(p_name.getText().toString().trim());
                model.setQuantity(q_number.getText().toString().trim());
                model.setIntro(p_price.getText().toString().trim());
                model.setRule(rule.getText().toString().trim());
                model.setRemark(remark.getText().toString().trim());
                model.setStoreId(UserInfoStore.getInstance().getDefend_ID());

                String params = new Gson().toJson(model);
                // The whole model travels as a single JSON part keyed "ticket", encoded as UTF-8
                // application/json. The map starts with capacity 16 but holds one entry.
                Map<String, RequestBody> params2 = new HashMap<>(16);
                params2.put("ticket", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params));

                NetWorkManager.getInstance()
                        .getService()
                        .Add_quan(params2, filePart)
                        .compose(RxUtil.handleResultAsync())
                        .as(this.bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {

                            @Override
                            public void onSuccess(PartListBean.CoversBean infoListBean) {
                                // The dialog is dismissed before finish() so it is not left
                                // attached to a closing activity.
                                LoadingDialog.dismiss(AddQuanActivity.this);
                                Toast.makeText(AddQuanActivity.this, "添加成功", Toast.LENGTH_SHORT).show();

                                AddQuanActivity.this.finish();

                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base subscriber's error handling runs first, then the dialog
                                // is dismissed so the form becomes usable again for a retry.
                                super.onError(t);
                                LoadingDialog.dismiss(AddQuanActivity.this);


                            }
                        });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results carrying request code 23 and RESULT_OK are handled. A cancelled
        // picker changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtils.showShort("图片加载失败");
                return;
            }
            // An empty list is replaced with a fresh one and a non-empty list is cleared, so
            // either way the list is empty before the new pick is handled.
            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList = new ArrayList<>();
            }
            try {
                if (imgtype == 1) {
                    // Only the first path is read because the picker allows at most one selection.
                    realPathFromUri = Matisse.obtainPathResult(data).get(0);
                    // Clearing the compressed file at once means a submit made before compression
                    // finishes uploads the new original rather than the previous image's
                    // compressed copy.
                    fw_file = null;
                    Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri).into(mendian);

                    // Luban leaves files of 100 KB or less uncompressed, and the filter excludes
                    // empty paths and GIFs from compression. For example, a 300 KB JPEG that
                    // compresses to 81,920 bytes produces the toast "80k".
                    File file = new File(realPathFromUri);
                    //压缩
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)//忽略不压缩的大小
                            .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() {//设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                }

                                @Override
                                public void onSuccess(File fw_file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    ToastUtils.showLong(fw_file.length() / 1024 + "k");
                                    // A compression result is kept only if the coupon path still
                                    // matches the file it was started for. If the user picked
                                    // another image meanwhile, the stale result is dropped.
                                    if (file.getPath().equals(new File(realPathFromUri).getPath())) {
                                        AddQuanActivity.this.fw_file = fw_file;
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                }
                            }).launch();


                } else {
                    // The second slot is only previewed. No compression or upload part is prepared
                    // for it.
                    realPathFromUri2 = Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult2: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri2).into(yingye);
                }
            } catch (Exception e) {
                // Any failure while reading the picker result, such as an empty path list making
                // get(0) throw, is only printed and leaves the earlier selection in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * 动态申请权限
     */
    public void requestPersmissions(String failstr, String type, String... permissions) {
        // The subscription is disposed at ON_DESTROY, so a permission answer that arrives after
        // the screen is destroyed triggers no callback.
        mPermissions.request(permissions)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    if (granted) {
                        // On grant, the type string picks the follow-up: LOC, RW or OTHER. Any
                        // other type is ignored silently. On denial, failstr is shown as a toast.
                        if (type.equals(LOC)) {
                            requestLocSuccess();
                        } else if (type.equals(RW)) {
                            requestRWSuccess();
                        } else if (type.equals(OTHER)) {
                            requestPerSuccess();
                        }
                    } else {
                        // 未获取权限
                        ToastUtils.showShort(failstr);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 请求其他权限成功
     */
    protected void requestPerSuccess() {
        Log.e("请求权限1", "11111");

    }

    /**
     * 请求位置权限成功
     */
    protected void requestLocSuccess() {
        //位置
        Log.e("请求权限2", "22222");
    }

    /**
     * 请求读写权限成功
     */
    protected void requestRWSuccess() {
        //读写权限
        Log.e("请求权限3", "33333");

        // Opens an image-only picker limited to one selection, with in-picker camera capture saved
        // through the given FileProvider authority. Results come back to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)//限制选择照片数量
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(new CaptureStrategy(true, "com.prirario.cn.fileprovider"))
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is released after super.onDestroy(), which ends the screen's use of it.
        mFileList.clear();
        mFileList = null;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

}
