/*
 * Edits one mining-area record. initView loads the record whose id is held in UserInfoStore and
 * fills in the name, address, altitude, longitude, latitude and drawing image. Tapping the image
 * opens the system picker, and tapping link validates the fields and uploads them as a multipart
 * request. The picked file path (realPathFromUri) and the loaded image URL (imgurl1) are state
 * shared by loading, picking and saving: either one satisfies the drawing check, but only a picked
 * file is attached. A PictureSelector camera/gallery dialog and a permission-result flow that
 * opens the app settings on refusal are also defined here.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataDefendBean;
import com.caldelia.location.bean.DefendDataBean;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.RealPathFromUriUtils;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
 * 矿区维护
 */
public class MiningDefendActivity extends BaseSimpleActivity {

    private static final String TAG = "BleNetworkActivity";
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView mLayoutTitleBarRightIv;
    @BindView(R.id.title_top_ly)
    RelativeLayout mTitleTopLy;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.hightTv)
    EditText mHightTv;
    @BindView(R.id.jingdu)
    EditText mJingdu;
    @BindView(R.id.weidu)
    EditText mWeidu;
    @BindView(R.id.iv_head)
    ImageView headimg;
    @BindView(R.id.headimg)
    RelativeLayout mHeadimg;
    int is_select = 0;
    /**
     * Request code used by both getImage and onActivityResult to recognise the system picker's
     * result.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;
    /**
     * Local file path of the picked image. It stays empty until a pick succeeds, and a non-empty
     * value makes the save attach that file.
     */
    String realPathFromUri = "";
    /**
     * URL of the stored drawing, set only when the loaded record has one. It lets a save pass the
     * drawing check without a new pick.
     */
    String imgurl1 = "";
    Intent intent;
    /**
     * 请求获取权限校验的requestCode
     */
    private int REQUEST_CODE_PERMISSION = 9;
    /**
     * Image part of the most recent save request. It is rebuilt on every save, either from the
     * picked file or as an empty img field.
     */
    MultipartBody.Part filePart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fields marked with BindView stay null until this bind runs, so code that touches them
        // must run after it.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("矿区维护");
        // Fetches the record for the stored defend id. Each field is written only when the server
        // value is non-empty, so blank values leave the layout's content in place.
        NetWorkManager.getInstance().getService().getDefend_data(UserInfoStore.getInstance().getDefend_ID()).compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<DefendDataBean>() {
                    @Override
                    public void onSuccess(DefendDataBean data) {
                        if (!data.getResult().getName().equals("")) {
                            mName.setText(data.getResult().getName());
                        }
                        if (!data.getResult().getAddress().equals("")) {
                            mAddress.setText(data.getResult().getAddress());
                        }
                        if (!data.getResult().getAltitude().equals("")) {
                            mHightTv.setText(data.getResult().getAltitude());
                        }
                        if (!data.getResult().getLatitude().equals("")) {
                            mWeidu.setText(data.getResult().getLatitude());
                        }
                        if (!data.getResult().getLongitude().equals("")) {
                            mJingdu.setText(data.getResult().getLongitude());
                        }
                        // Storing the URL lets a later save skip choosing a new drawing. Glide
                        // loads it into the same view that the picker preview uses.
                        if (!data.getResult().getImg().equals("")) {
                            imgurl1 = data.getResult().getImg();
                            Glide.with(MiningDefendActivity.this).load(data.getResult().getImg()).into(headimg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_head, R.id.layout_title_bar_back_iv, R.id.link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                getImage();
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Fields are checked in the order name, address, altitude, longitude, latitude,
                // each trimmed. The first empty one shows its own toast and stops the save.
                if (TextUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtils.showLong("请输入矿区名称");
                    return;
                }
                if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                    ToastUtils.showLong("请输入矿区地址");
                    return;
                }
                if (TextUtils.isEmpty(mHightTv.getText().toString().trim())) {
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                if (TextUtils.isEmpty(mJingdu.getText().toString().trim())) {
                    ToastUtils.showLong("请输入经度");
                    return;
                }
                if (TextUtils.isEmpty(mWeidu.getText().toString().trim())) {
                    ToastUtils.showLong("请输入维度");
                    return;
                }

                // A drawing is required, from either a loaded URL or a picked path. Example: a
                // record loaded with an image and no new pick passes; a record with no image and
                // no pick is rejected with a toast.
                if (imgurl1.equals("") && TextUtils.isEmpty(realPathFromUri)) {
                    ToastUtils.showLong("请选择图纸");
                    return;
                }
                // The loading dialog is shown before the request is built, and both the success
                // and the error callback dismiss it.
                LoadingDialog.show(MiningDefendActivity.this, "请稍后...", true);
                DataDefendBean bean = new DataDefendBean();
                bean.setAltitude(mHightTv.getText().toString().trim());
                bean.setName(mName.getText().toString().trim());
                bean.setAddress(mAddress.getText().toString().trim());
                bean.setLatitude(mWeidu.getText().toString().trim());
                bean.setLongitude(mJingdu.getText().toString().trim());
                // The record id is parsed from the stored string; Integer.valueOf throws
                // NumberFormatException when that string is not a number.
                bean.setOreInfoId(Integer.valueOf(UserInfoStore.getInstance().getDefend_ID()));
                // The record travels as a JSON part keyed oreInfo in the map, next to the separate
                // img part.
                String s = new Gson().toJson(bean);
                Map<String, RequestBody> map = new HashMap<>(16);
                map.put("oreInfo", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s));
                // Only a freshly picked file is attached; with just a loaded URL, the img part is
                // sent with an empty value.
                if (realPathFromUri.length() > 0) {
                    File file = new File(realPathFromUri);
                    RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
                    filePart = MultipartBody.Part.createFormData("img", file.getName(), photo);
                } else {
                    filePart = MultipartBody.Part.createFormData("img", "");
                    Log.e("图片111111111", "------------111111111");
                }
                // RxUtil unwraps the response and bindLifecycle ties it to this screen. On success
                // the dialog is dismissed, a toast confirms the save and the screen closes. On
                // error the dialog is dismissed but the screen stays open, so the user can try
                // again.
                NetWorkManager.getInstance().getService().uploadImage(map, filePart)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean resultBean) {
                                LoadingDialog.dismiss(MiningDefendActivity.this);
                                Toast.makeText(MiningDefendActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LoadingDialog.dismiss(MiningDefendActivity.this);
                            }

                        });
                break;

            default:
                break;
        }
    }

    private void getImage() {
        // Before API 19 the generic GET_CONTENT chooser is used. From 19 on, ACTION_OPEN_DOCUMENT
        // with CATEGORY_OPENABLE offers only images that can be opened as streams. Both paths
        // return with REQUEST_PICK_IMAGE.
        if (Build.VERSION.SDK_INT < 19) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }


    /**
     * Shows a bottom-anchored dialog with camera, gallery and cancel buttons. Both picker buttons
     * start PictureSelector with request code 188 and close the dialog at once, without waiting
     * for the result.
     */
    public void showChooseHeadDialog() {
        LayoutInflater mInflater = getLayoutInflater();
        View rootView = mInflater.inflate(R.layout.dialog_select_pic, null, false);

        final Dialog dialog = new Dialog(MiningDefendActivity.this, R.style.popupWindowStyle);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //初始化视图
        Button photo = (Button) rootView.findViewById(R.id.btn_camera);
        Button picture = (Button) rootView.findViewById(R.id.btn_gallery);
        Button cancel = (Button) rootView.findViewById(R.id.btn_cancel);

        //拍照
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera capture is cropped to a 1:1 square and compressed, and the result arrives
                // in onActivityResult under 188.
                PictureSelector.create(MiningDefendActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .withAspectRatio(1, 1)// 裁剪比例
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)// 最小压缩大小
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)// glide 加载宽高
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .forResult(188);//结果回调onActivityResult code
                dialog.dismiss();
            }
        });

        //相册选择
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery picking uses selection mode 1 with compression on and cropping off.
                PictureSelector.create(MiningDefendActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)//裁剪比例
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)// 最小压缩大小
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)// glide 加载宽高
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .forResult(188);//结果回调onActivityResult code
                dialog.dismiss();
            }
        });
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //销毁弹出框
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely; only RESULT_OK reaches the switch.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if (data != null) {
                        // The returned content URI is resolved to a file path, which becomes both
                        // the preview and the file uploaded by the next save.
                        realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                        Log.e("MainActivity", realPathFromUri);
                        showImg(realPathFromUri);
                    } else {
                        Toast.makeText(MiningDefendActivity.this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 188:
                    // Only the first selected item is read, and its compressed path is used only
                    // when compression happened. Example: an uncompressed item leaves path null,
                    // so the "图片加载失败" toast shows.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    String path = null;
                    if (selectList.get(0).isCompressed()) {
                        path = selectList.get(0).getCompressPath();
                    }
                    if (TextUtils.isEmpty(path)) {
                        Helper.showToast("图片加载失败");
                    } else {
                        Log.e("llx", path);
                    }
                    break;
            }
        }
    }

    public void showImg(final String picPath) {
        // Decodes the whole file at full size on the calling thread. If decoding fails, decodeFile
        // returns null and the image view is cleared.
        Bitmap bm = BitmapFactory.decodeFile(picPath);
        headimg.setImageBitmap(bm);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("===>>>", "系统请求权限回调");
        // Only results for REQUEST_CODE_PERMISSION are acted on; any other request code is just
        // logged above.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                // 全部权限都已获取  执行方法
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                // 权限获取失败
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * 确认所有的权限是否都已授权
     */
    protected boolean verifyPermissions(int[] grantResults) {
        // Returns true only if every result is granted, so an empty array also yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限成功调用
     */
    public void permissionSuccess(int permissionsCode) {
        Log.e(TAG, "获取权限成功");
    }

    /**
     * 获取权限失败或者权限不全调用
     */
    public void permissionFail(int permissionsCode) {
        Log.e(TAG, "权限获取失败");

        //启动应用设置页面 手动开打
        startAppSettings();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks this app's details page. Request code 5 has no case in
        // onActivityResult, so returning from settings changes nothing.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 5);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    @Override
    protected int getResouseId() {
        // Layout resource for this screen, handed to the base class.
        return R.layout.minidefend_layout;
    }

}
