/*
 * Lets the user submit a question with a contact detail and one optional image, and starts
 * AskListActivity from the title bar. Tapping the add area opens a bottom dialog whose camera and
 * gallery buttons launch the picture selector with the same request code. onActivityResult then
 * uploads the compressed image as a signed multipart request; on success it stores the returned
 * URL in imageUr and swaps the add area for a thumbnail. Submitting sends the trimmed question,
 * imageUr and the trimmed contact, then resets the form. imageUr is the state shared by the
 * delete, upload and submit paths.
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
import com.caldelia.activity.AskListActivity;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestionActivity extends BaseSimpleActivity {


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
    ImageView roundImageView;

    /**
     * Layout that must hold every id bound below, because the binding class fails on a missing
     * required id.
     */
    @Override
    protected int getResouseId() {
        return R.layout.activity_feedback;
    }

    Intent intent;

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // The second immersive call and the dark status bar mode run only on API 23 and above;
        // older devices get just the first two calls.
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("提问");
        layoutTitleBarRightTv.setText("列表");

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }


    /**
     * The binding class routes all five clickable views here through debounced listeners, so each
     * case must match one of these ids.
     */
    @OnClick({R.id.iv_delete, R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.ll_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Removing the image clears the URL sent on submit and swaps the thumbnail back
                // for the add area; no request is made here.
                imageUr = "";
                addLL.setVisibility(View.VISIBLE);
                imageLinear.setVisibility(View.GONE);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                intent = new Intent(this, AskListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_add:
                showChooseHeadDialog();
                break;
            case R.id.tv_submit:
                // Both fields are trimmed before the check, so whitespace-only input counts as
                // empty. The question is checked first, so when both are empty only its toast
                // shows.
                if (TextUtils.isEmpty(etQuestion.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写您的反馈建议");
                    return;
                }
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写您的联系方式");
                    return;
                }

                // Sends the same trimmed values that passed the checks, plus whatever imageUr
                // holds at this moment. The result passes through RxUtil.handleResultAsync and
                // bindLifecycle before it reaches the subscriber.
                NetWorkManager.getInstance().getService().matter_add(etQuestion.getText().toString().trim(), imageUr, etInput.getText().toString().trim())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // A null payload is treated as no result: the form keeps its input
                                // and no success toast appears.
                                if (data == null) return;
                                // Resets the form to its empty state with the same view swap as
                                // the delete case, so the next question starts without an image.
                                imageUr = "";
                                addLL.setVisibility(View.VISIBLE);
                                imageLinear.setVisibility(View.GONE);
                                etInput.setText("");
                                etQuestion.setText("");
                                ToastUtils.showToast(QuestionActivity.this, "提交成功");


                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(QuestionActivity.this, e.getMessage());
                            }
                        });

                break;
        }
    }

    /**
     * Both picker buttons use PictureConfig.CHOOSE_REQUEST, so camera and gallery results arrive
     * in one onActivityResult branch. The dialog is dismissed right after each launch; cancel only
     * dismisses it.
     */
    public void showChooseHeadDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button btnCamera = view.findViewById(R.id.btn_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture is saved as PNG, cropped square (aspect 1:1, crop size 100 by
                // 100) and compressed; onActivityResult reads only the compressed path.
                PictureSelector.create(QuestionActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .imageFormat(".png")// 拍照保存图片格式
                        .withAspectRatio(1, 1)// 裁剪比例
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)// glide 加载宽高
                        .synOrAsy(true).showCropFrame(false)//同步true或异步false 压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();

            }
        });

        Button btnGallery = view.findViewById(R.id.btn_gallery);
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gallery pick is limited to a single image, with the same square crop and
                // compression as the camera path but no output format set.
                PictureSelector.create(QuestionActivity.this).openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)// glide 加载宽高
                        .synOrAsy(true).showCropFrame(false)//同步true或异步false 压缩
                        .forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });

        Button cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * URL of the last uploaded image, as given by the upload response. It is null until the first
     * upload and becomes an empty string after a delete or a successful submit.
     */
    private String imageUr;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves imageUr and the views as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String departPath = null;
                    // An uncompressed item leaves departPath null, which the next check turns into
                    // a failure toast, so an upload only uses a compressed file.
                    if (selectList.get(0).isCompressed()) {
                        departPath = selectList.get(0).getCompressPath();
                    }
                    if (TextUtils.isEmpty(departPath)) {
                        Helper.showToast("图片加载失败");
                        return;
                    }
                    Log.i("QuestionActivity", "" + departPath);
                    // Upload timestamp in whole seconds; for example, 1700000000123 ms becomes
                    // "1700000000".
                    String time = String.valueOf(System.currentTimeMillis() / 1000);
                    Map<String, String> map = new HashMap(16);
                    map.put("type", "outer");
                    map.put("time", time);
                    // The signature is the MD5 of Helper.getSign's output for type and time with
                    // an app key suffix appended, upper-cased.
                    String sign = MD5Util.encryption(Helper.getSign(map) + "app_key=YOUR_APP_KEY").
                            toUpperCase();
                    // Added after hashing, so the signature is not part of its own input.
                    map.put("sign", sign);
                    Map<String, RequestBody> params = new HashMap();
                    // Each entry becomes a text/plain part keyed by its map key, giving three text
                    // parts: type, time and sign.
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry pairs = (Map.Entry) iterator.next();
                        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), (String) pairs.getValue());
                        params.put((String) pairs.getKey(), requestBody);
                    }
                    File file = new File(departPath);
                    RequestBody forumImg = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), forumImg);

                    // Only onSuccess is overridden, so upload failures are left to
                    // ErrorHandleSubscriber's own handling and the add area stays visible.
                    NetWorkManager.getInstance().getService().uploadImage(params, part)
                            .compose(RxUtil.handleResultAsync())
                            .as(bindLifecycle())
                            .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                                @Override
                                public void onSuccess(PartListBean.CoversBean bean) {
                                    if (data == null) return;
                                    // The full URL becomes the image sent by the next submit, and
                                    // the thumbnail replaces the add area.
                                    imageUr = bean.getFull();
                                    addLL.setVisibility(View.GONE);
                                    imageLinear.setVisibility(View.VISIBLE);
                                    // Shows the uploaded image cropped to fill the view with 5 px
                                    // rounded corners, and falls back to the launcher icon if
                                    // loading fails.
                                    Glide.with(QuestionActivity.this).load(imageUr)
                                            .apply(new RequestOptions().error(R.mipmap.ic_launcher).centerCrop()
                                                    .transform(new RoundedCorners(5)))
                                            .into(roundImageView);


                                }
                            });
                    break;
            }
        }
    }
}
