/*
 * Loads, edits and uploads the maintenance record of one site whose id arrives as the "oreid"
 * intent extra: initView fills the form from the server, and tapping link validates the form,
 * packs it and uploads it. The two image slots work in parallel. Tapping headimg or deviceimg sets
 * imgtype and asks for storage and camera permission. On a full grant a single-image Matisse
 * picker opens, and onActivityResult stores its path in realPathFromUri or realPathFromUri2
 * according to imgtype. On submit, a slot with a freshly picked file sends that file as a
 * multipart part, and a slot without one sends an empty field of the same name, which validation
 * allows only if a server URL was loaded for that slot.
 */
package com.caldelia.activity;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreDataDefendBean;
import com.caldelia.location.bean.OreDefendBean;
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

/**
 * 信息维护
 **/

public class DataDefendActivity extends BaseSimpleActivity {


    private static final String TAG = "BleNetworkActivity";
    Intent intent;

    /**
     * Local path picked for the headimg slot; it is uploaded as equipmentImg and stays empty until
     * a pick succeeds.
     */
    String realPathFromUri = "";
    /**
     * Local path picked for the deviceimg slot; it is uploaded as installImg and stays empty until
     * a pick succeeds.
     */
    String realPathFromUri2 = "";
    private List<File> mFileList;
    /**
     * Keys passed as type to requestPersmissions to choose which success hook runs after a full
     * grant; they are compared with equals, so any other string runs no hook.
     */
    public static String LOC = "loc";
    public static String OTHER = "other";
    public static String RW = "rw";
    private RxPermissions mPermissions;
    private int REQUEST_CODE_PERMISSION = 9;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.iv_head)
    ImageView headimg;
    @BindView(R.id.deviceimg)
    ImageView mDeviceimg;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.mianji)
    EditText mMianji;
    @BindView(R.id.weizhi)
    EditText mWeizhi;
    @BindView(R.id.gaodu)
    EditText mGaodu;
    @BindView(R.id.qbjl)
    EditText mQbjl;
    @BindView(R.id.remark)
    EditText mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding looks up views from the window's decor view (see the binding class's
        // one-argument constructor), and initView dereferences bound views, so it relies on
        // running after this call.
        ButterKnife.bind(this);

    }

    @Override
    protected int getResouseId() {
        return R.layout.data_defend_layout;
    }

    int is_select = 0;

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("信息维护");
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();
        // The id is read before the request so submit reuses the same value; a missing extra makes
        // it null instead of the "" default.
        ore_id = getIntent().getStringExtra("oreid");

        // The call is passed through handleResultAsync and bindLifecycle before subscribing;
        // onSuccess then copies the stored record into the form.
        NetWorkManager.getInstance()
                .getService()
                .getOreDefend_data(ore_id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreDefendBean>() {
                    @Override
                    public void onSuccess(OreDefendBean subscribe) {
                        // Each text field is overwritten only when the server value is non-empty,
                        // otherwise the layout's own text stays; altitude is joined with "" to
                        // turn it into text.
                        if (!subscribe.getRegionCoding().equals("")) {
                            mNumber.setText(subscribe.getRegionCoding());
                        }
                        if (!subscribe.getTunnelArea().equals("")) {
                            mMianji.setText(subscribe.getTunnelArea());
                        }
                        if (!subscribe.getInstallationLocation().equals("")) {
                            mWeizhi.setText(subscribe.getInstallationLocation());
                        }
                        if (!subscribe.getAltitude().equals("")) {
                            mGaodu.setText(subscribe.getAltitude() + "");
                        }
                        if (!subscribe.getWallDistance().equals("")) {
                            mQbjl.setText(subscribe.getWallDistance());
                        }
                        if (!subscribe.getRemark().equals("")) {
                            mRemark.setText(subscribe.getRemark());
                        }
                        // Remembering the URLs lets submit pass validation without a new pick:
                        // imgurl1 is the install image shown in mDeviceimg, imgurl2 the equipment
                        // image shown in headimg.
                        if (subscribe.getTempInstallImg() != null) {
                            if (!subscribe.getTempInstallImg().equals("")) {
                                imgurl1 = subscribe.getTempInstallImg();
                                Glide.with(DataDefendActivity.this).load(subscribe.getTempInstallImg()).into(mDeviceimg);
                            }
                        }
                        if (subscribe.getTempEquipmentImg() != null) {
                            if (!subscribe.getTempEquipmentImg().equals("")) {
                                imgurl2 = subscribe.getTempEquipmentImg();
                                Glide.with(DataDefendActivity.this).load(subscribe.getTempEquipmentImg()).into(headimg);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable subscribe) {
                        super.onError(subscribe);
                    }
                });
    }

    String ore_id = "";
    /**
     * Slot the next picker result fills: 1 means headimg (realPathFromUri, equipmentImg), any
     * other value means deviceimg (realPathFromUri2, installImg); it is set on tap, before the
     * permission request, and read in onActivityResult.
     */
    int imgtype = 1;

    @Override
    public void initData() {

    }

    @Override
    protected void getBroadcast(Context paramContext, Intent paramIntent) {

    }

    /**
     * Both parts are rebuilt on every submit before the upload call, so nothing from an earlier
     * attempt reaches the request.
     */
    MultipartBody.Part filePart;
    MultipartBody.Part filePart2;

    @OnClick({R.id.iv_head, R.id.layout_title_bar_back_iv, R.id.deviceimg, R.id.link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                imgtype = 1;
                // The picker opens only through requestRWSuccess, which runs when all three
                // permissions are granted; a denial only shows the tips text.
                requestPersmissions("允许读写权限", RW,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.deviceimg:
                imgtype = 2;
                requestPersmissions("允许读写权限", RW,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Checks run in order and stop at the first failure, so the user sees one toast at
                // a time; the remark is the only text field that may be left empty.
                if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
                    ToastUtils.showLong("请输入区域编码");
                } else if (TextUtils.isEmpty(mMianji.getText().toString().trim())) {
                    ToastUtils.showLong("请输入截面面积");
                } else if (TextUtils.isEmpty(mWeizhi.getText().toString().trim())) {
                    ToastUtils.showLong("请输入安装位置");
                } else if (TextUtils.isEmpty(mGaodu.getText().toString().trim())) {
                    ToastUtils.showLong("请输入海拔高度");
                } else if (TextUtils.isEmpty(mQbjl.getText().toString().trim())) {
                    ToastUtils.showLong("请输入离墙壁距离");
                } else if (imgurl1.equals("") && TextUtils.isEmpty(realPathFromUri2)) {
                    ToastUtils.showLong("请选择监测站图片");
                } else if (imgurl2.equals("") && TextUtils.isEmpty(realPathFromUri)) {
                    ToastUtils.showLong("请选择传感器图片");
                } else {
                    // The dialog is shown before parsing, so the NumberFormatException path below
                    // has to dismiss it again.
                    LoadingDialog.show(DataDefendActivity.this, "请稍后...", true);
                    OreDataDefendBean bean = new OreDataDefendBean();
                    // Float.valueOf turns "12.5" into 12.5f and also accepts forms like "1e3";
                    // text such as "12m" throws, and the catch dismisses the dialog, shows a toast
                    // and uses break to leave the switch with nothing sent.
                    try {
                        bean.setAltitude(Float.valueOf(mGaodu.getText().toString().trim()));
                        bean.setWallDistance(Float.valueOf(mQbjl.getText().toString().trim()));
                        bean.setInstallationLocation(mWeizhi.getText().toString().trim());
                        bean.setRegionCoding(mNumber.getText().toString().trim());
                        bean.setTunnelArea(Float.valueOf(mMianji.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        LoadingDialog.dismiss(DataDefendActivity.this);
                        ToastUtils.showLong("请输入数字");
                        break;
                    }
                    // Remark and site id sit outside the try because they need no parsing.
                    bean.setRemark(mRemark.getText().toString().trim());
                    bean.setOreSiteId(ore_id);
                    Gson gson = new Gson();
                    String gsonString = gson.toJson(bean);
                    // The record travels as one JSON part named oreSite, and each image goes as
                    // its own part.
                    Map<String, RequestBody> params = new HashMap<>(16);
                    params.put("oreSite", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString));
                    if (realPathFromUri.length() > 0) {
                        File file = new File(realPathFromUri);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("image/*"),
                                file
                        );
                        // 创建MultipartBody.Part
                        filePart = MultipartBody.Part.createFormData("equipmentImg", file.getName(), requestBody);
                    } else {
                        // With no new pick, a plain form field of the same name with an empty
                        // value takes the file's place, so the part passed to the upload is never
                        // null.
                        filePart = MultipartBody.Part.createFormData("equipmentImg", "");
                        Log.e("图片111111111", "------------111111111");
                    }
                    // The install image follows the same scheme, using the local path from the
                    // deviceimg slot.
                    if (realPathFromUri2.length() > 0) {
                        File file = new File(realPathFromUri2);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("image/*"),
                                file
                        );
                        // 创建MultipartBody.Part
                        filePart2 = MultipartBody.Part.createFormData("installImg", file.getName(), requestBody);
                    } else {
                        Log.e("图片2222", "------------22222222");
                        filePart2 = MultipartBody.Part.createFormData("installImg", "");
                    }
                    // Only onSuccess closes the dialog and the screen; onError runs the base
                    // handling and dismisses the dialog, leaving the form filled for another try.
                    NetWorkManager.getInstance()
                            .getService()
                            .uploadDataDenfend(params, filePart, filePart2)
                            .compose(RxUtil.handleResultAsync())
                            .as(bindLifecycle())
                            .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                                @Override
                                public void onSuccess(PartListBean.CoversBean subscribe) {
                                    LoadingDialog.dismiss(DataDefendActivity.this);
                                    Toast.makeText(DataDefendActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                                @Override
                                public void onError(Throwable subscribe) {
                                    super.onError(subscribe);
                                    LoadingDialog.dismiss(DataDefendActivity.this);
                                }
                            });
                }
                break;
        }
    }

    public static final int REQUEST_PICK_IMAGE = 11101;

    /**
     * 获取图片
     */
    private void getImage() {
        // Below API 19 the generic content picker is used; from API 19 on, the document picker is
        // used, limited to openable items, and both are started with REQUEST_PICK_IMAGE.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Matisse request with RESULT_OK is handled; a cancelled pick leaves the current
        // path and image as they were.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtils.showShort("图片加载失败");
                return;
            }
            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList = new ArrayList<>();
            }
            // The picker was opened with maxSelectable(1), so only the first path is taken; an
            // empty result throws inside the try, gets printed and leaves the slot unchanged.
            try {
                if (imgtype == 1 ) {
                    realPathFromUri = Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    // A new local path replaces the server image in the view; the stored URL
                    // stays, but submit now sends the file because the path is non-empty.
                    Glide.with(this).load(realPathFromUri).into(headimg);
                } else {
                    realPathFromUri2 = Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult2: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri2).into(mDeviceimg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载本地图片
     */
    public void showImg(String url) {

        // decodeFile reads the whole file at full size on the calling thread and returns null when
        // it cannot decode, and passing null clears the image view.
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        headimg.setImageBitmap(bitmap);
    }

    public void showImg2(String url) {
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        mDeviceimg.setImageBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        // This relies on initView having created mFileList; onActivityResult only replaces it with
        // a new list and never sets it to null.
        super.onDestroy();
        mFileList.clear();
        mFileList = null;
    }

    /**
     * RxPermissions emits true only when every listed permission is granted, and any denial shows
     * tips. The subscription lasts until destroy, so the answer still arrives after the permission
     * dialog has paused the screen.
     */
    public void requestPersmissions(String tips, String type, String... permission) {
        mPermissions.request(permission)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(b -> {
                    if (b) {
                        if (type.equals(LOC)) {
                            requestLocSuccess();
                        } else if (type.equals(RW)) {
                            requestRWSuccess();
                        } else if (type.equals(OTHER)) {
                            requestPerSuccess();
                        }
                    } else {
                        ToastUtils.showShort(tips);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * The OTHER and LOC hooks only write a log line; RW is the only type whose hook opens the
     * picker.
     */
    protected void requestPerSuccess() {
        Log.e("请求权限1", "11111");
    }

    protected void requestLocSuccess() {

        Log.e("请求权限2", "22222");
    }

    /**
     * Must equal the code checked in onActivityResult; it is an instance field, but every instance
     * holds the same value.
     */
    public final int REQUEST_CODE_CHOOSE = 23;

    protected void requestRWSuccess() {
        Log.e("请求权限3", "33333");

        // Allows one image with camera capture; captured photos are written through the
        // FileProvider with this authority, which has to match one declared in the manifest, and
        // the chosen path returns to onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(new CaptureStrategy(true, "com.caldelia.makeng.fileprovider"))//设置FileProvider authorities
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Empty until initView's request returns a URL; the only place that reads them is the empty
     * check in submit.
     */
    String imgurl1 = "";
    String imgurl2 = "";
}
