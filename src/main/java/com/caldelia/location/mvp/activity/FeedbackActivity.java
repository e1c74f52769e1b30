/*
 * Collects a written feedback message and a contact detail, optionally with one uploaded image,
 * and submits them to the server. Tapping the add area opens a bottom dialog that starts a camera
 * or gallery picker with square crop and compression. Both pickers return under request code 188,
 * which onActivityResult matches. The compressed image is then uploaded as a signed multipart
 * request, and the returned full address is stored in imageUr and shown as a thumbnail. Submission
 * sends imageUr as it stands, and a successful submit or the delete icon resets it and brings back
 * the add area.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MD5Util;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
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

public class FeedbackActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_add)
    LinearLayout addLL;
    @BindView(R.id.ll_image)
    RelativeLayout imageLinear;
    @BindView(R.id.iv_image)
    ImageView ivImage;


    /**
     * Address of the uploaded image sent with the feedback. It is null until the first upload
     * succeeds and empty after deletion or a successful submit, and either value is passed to
     * feedback() unchanged.
     */
    private String imageUr;
    Intent intent;

    @Override
    protected int getResouseId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initView() {
        // Makes the status bar immersive and pads the title bar by the status bar height; on API
        // 23 and later it also repeats the immersive call with 0.0f and applies dark status bar
        // mode.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0.0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("反馈建议");
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for the bound title bar, image and submit views, chosen by the clicked view's
     * id; an id with no case here does nothing.
     */
    @OnClick({R.id.iv_delete, R.id.layout_title_bar_back_iv, R.id.ll_add, R.id.tv_submit, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch ( view.getId() ) {
            // Removing the image clears the stored address and swaps the thumbnail area back to
            // the add area, so the next submit carries no image.
            case R.id.iv_delete:
                imageUr = "";
                addLL.setVisibility(View.VISIBLE);
                imageLinear.setVisibility(View.GONE);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.ll_add:
                showChooseHeadDialog();
                break;
            case R.id.tv_submit:
                // Both fields are checked after trimming, question first, so whitespace-only input
                // counts as empty and only the first missing field is reported before returning
                // without a request.
                if (TextUtils.isEmpty(etQuestion.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写您的反馈建议");
                    return;
                }
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写您的联系方式");
                    return;
                }
                // The same trimmed texts that passed validation are sent, together with whatever
                // imageUr currently holds.
                NetWorkManager.getInstance().getService().feedback(etQuestion.getText().toString().trim(), imageUr, etInput.getText().toString().trim())
                        .compose(RxUtil.<String>handleResultAsync())
                        .as(this.<String>bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // A null result leaves the form untouched; otherwise the image
                                // state and both text fields are reset to their starting form
                                // before the success toast.
                                if (s == null) {
                                    return;
                                }
                                imageUr = "";
                                addLL.setVisibility(View.VISIBLE);
                                imageLinear.setVisibility(View.GONE);
                                etInput.setText("");
                                etQuestion.setText("");
                                ToastUtils.showToast(FeedbackActivity.this, "提交成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the shared error handling in the superclass, the
                                // exception's own message is shown as a toast.
                                super.onError(e);
                                ToastUtils.showToast(FeedbackActivity.this, e.getMessage());
                            }
                        });
                break;
        }
    }

    //底部选择框
    public void showChooseHeadDialog() {
        // Builds a bottom-anchored, full-width dialog with camera, gallery and cancel buttons;
        // each picker button starts its picker and then dismisses the dialog, while cancel only
        // dismisses.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button btnCamera = (Button) contentView.findViewById(R.id.btn_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture with a forced 1:1 crop and compression on; onActivityResult reads
                // only the compressed path, so turning compression off would make every pick fail
                // there. The code 188 must match the check in onActivityResult.
                PictureSelector.create(FeedbackActivity.this).openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .compress(true)
                        .imageFormat(".png")
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)
                        .cropWH(100, 100)
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)
                        .forResult(188);
                dialog.dismiss();
            }
        });
        Button btnPic = (Button) contentView.findViewById(R.id.btn_gallery);
        btnPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picking uses the same crop and compression settings and the same request
                // code, so its result follows the same upload path as the camera.
                PictureSelector.create(FeedbackActivity.this).openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)
                        .cropWH(100, 100)
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)
                        .forResult(188);
                dialog.dismiss();
            }
        });
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Acts only on RESULT_OK together with request code 188; any other result or request code does
     * nothing beyond the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch ( resultCode ) {
            //图片选择结果回调
            case RESULT_OK:
                //添加图片返回
                if (requestCode == 188) {
                    String path = null;
                    //获取到选择的照片视频
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and only its compressed path; an item
                    // that is not compressed leaves path null and is reported as a load failure
                    // below.
                    if (selectList.get(0).isCompressed()) {
                        path = selectList.get(0).getCompressPath();
                    }
                    if (TextUtils.isEmpty(path)) {
                        Helper.showToast("图片加载失败");
                        return;
                    }
                    Log.i("yxp", path);
                    // Timestamp in whole seconds, for example 12345678 ms becomes "12345".
                    String time = String.valueOf(System.currentTimeMillis() / 1000);
                    Map<String, String> headerMap = new HashMap<>(16);
                    headerMap.put("type", "outer");
                    headerMap.put("time", time);
                    // The signature is the uppercased MD5 of Helper.getSign's string over type and
                    // time plus a fixed app key suffix; it is computed before sign is put into the
                    // map, so sign is not part of its own input.
                    String sign = MD5Util.encryption(Helper.getSign(headerMap) + "app_key=YOUR_APP_KEY").toUpperCase();
                    headerMap.put("sign", sign);

                    // 创建RequestBody
                    Map<String, RequestBody> requestBodyMap = new HashMap<>();
                    // Every header entry, sign included, becomes a plain-text multipart part under
                    // its own key.
                    for ( Map.Entry<String, String> entry : headerMap.entrySet() ) {
                        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
                        requestBodyMap.put(entry.getKey(), body);
                    }
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                    NetWorkManager.getInstance().getService().uploadImage(requestBodyMap, body)
                            .compose(RxUtil.<PartListBean.CoversBean>handleResultAsync())
                            .as(this.<PartListBean.CoversBean>bindLifecycle())
                            .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                                @Override
                                public void onSuccess(PartListBean.CoversBean coversBean) {
                                    if (data == null) {
                                        return;
                                    }
                                    // The full address from the response replaces imageUr, the add
                                    // area is swapped for the thumbnail area, and the image is
                                    // loaded from that address with center crop and rounded
                                    // corners, falling back to the launcher icon on error.
                                    imageUr = coversBean.getFull();
                                    addLL.setVisibility(View.GONE);
                                    imageLinear.setVisibility(View.VISIBLE);
                                    Glide.with(FeedbackActivity.this).load(imageUr)
                                            .apply(new RequestOptions()
                                                    .error(R.mipmap.ic_launcher)
                                                    .centerCrop()
                                                    .transform(new RoundedCorners(5)))
                                            .into(ivImage);

                                }
                            });
                }
                break;
        }
    }

}
