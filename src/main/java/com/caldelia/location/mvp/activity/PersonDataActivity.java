/*
 * Shows the signed-in user's name, phone and avatar from LoginSP, and sends taps on its rows to
 * other screens, the phone dialer or a logout confirmation. ButterKnife binds the views in
 * onCreate. initView styles the status bar and fills the fields, and onResume refills name and
 * phone each time the screen returns. Logout clears stored ids, closes this screen and
 * ShopMainActivity if it is open, clears the JPush alias and tags, and opens LoginActivity. An
 * avatar change picks or shoots a square-cropped image under request code 188, uploads it as
 * Base64 through CommentModel and shows it once the call succeeds.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.activity.BindZfbActivity;
import com.caldelia.activity.EditShopActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.ShopMainActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.model.CallBack;
import com.caldelia.location.mvp.model.CommentModel;
import com.caldelia.location.publicview.NoticeDialog;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.location.util.Base64Coder;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.location.util.SystemBarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 设置 导航页
 */

public class PersonDataActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.imghead)
    RelativeLayout imghead;
    @BindView(R.id.userInfo_name)
    TextView userInfoName;
    @BindView(R.id.nickname)
    RelativeLayout nickname;
    @BindView(R.id.userInfo_phone)
    TextView userInfoPhone;
    @BindView(R.id.tellphone)
    RelativeLayout tellphone;
    @BindView(R.id.userInfo_head)
    RoundImageView userInfoHead;
    /**
     * Every navigation branch in onViewClicked and the logout callback share this field, so it
     * holds only the intent built most recently.
     */
    Intent intent;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    @Override
    protected int getResouseId() {
        return R.layout.persondata;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);

        // Android supports dark status bar icons only from API 23, so the transparent-bar and
        // dark-mode calls are limited to that level.
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }

        layoutTitleBarTitleTv.setText("设置中心");

        userInfoHead.setBorderColor(getResources().getColor(R.color.white));
        // Each value is shown only when it is non-empty, so a missing name or phone leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(LoginSP.getInstance().getUserName())) {
            userInfoName.setText(LoginSP.getInstance().getUserName());
        }

        if (!TextUtils.isEmpty(LoginSP.getInstance().getUserMobile())) {
            userInfoPhone.setText(LoginSP.getInstance().getUserMobile());
        }

        // The avatar is loaded only here and is not refreshed in onResume. The same placeholder
        // image is shown while it loads and if loading fails.
        if (!TextUtils.isEmpty(LoginSP.getInstance().getUserLitpic())) {
            Glide.with(this).load(LoginSP.getInstance().getUserLitpic()).apply(new RequestOptions().placeholder(R.mipmap.my_touxiang_c)
                    .error(R.mipmap.my_touxiang_c)).into(userInfoHead);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the name and phone every time the screen comes back to the front, reading
        // LoginSP again each time.
        if (!TextUtils.isEmpty(LoginSP.getInstance().getUserName())) {
            userInfoName.setText(LoginSP.getInstance().getUserName());
        }

        if (!TextUtils.isEmpty(LoginSP.getInstance().getUserMobile())) {
            userInfoPhone.setText(LoginSP.getInstance().getUserMobile());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate returns, so any bound field read before this point
        // is still null.
        ButterKnife.bind(this);
    }

    /**
     * Clicks on the listed ids arrive here through the binding class. The title text id has no
     * case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.bind_zfb, R.id.imghead, R.id.layout_title_bar_back_iv, R.id.layout_title_bar_title_tv, R.id.logout, R.id.nickname, R.id.tellphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_zfb:
                intent = new Intent(this, BindZfbActivity.class);
                startActivity(intent);
                break;
            case R.id.imghead:
                intent = new Intent(this, EditShopActivity.class);
                startActivity(intent);

                break;
            case R.id.nickname:
                // The nickname row opens the dialer with a fixed number filled in. ACTION_DIAL
                // only fills in the number and does not place the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tellphone:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.logout:
                // Logout happens only inside the dialog's confirm callback; until that callback
                // runs, no stored value changes.
                new NoticeDialog(this, "确定要退出账号吗?", "", "确定", new NoticeDialog.NoticeOnClick() {
                    @Override
                    public void onclick() {
                        // The stored ids and the saved login line are overwritten with empty
                        // strings before any screen is closed or LoginActivity is started.
                        UserInfoStore.getInstance().setDefend_ID("");
                        UserInfoStore.getInstance().setUser_id("");
                        MySharedPreferences.getInstance(PersonDataActivity.this).setLoginLine("");
                        finish();
                        // ShopMainActivity exposes a static instance, and it is finished only when
                        // that instance is set, so logout closes it only if it is open.
                        if (ShopMainActivity.inatance != null) {
                            ShopMainActivity.inatance.finish();
                        }
                        cancleTagAndAlias();
                        intent = new Intent(PersonDataActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    private void cancleTagAndAlias() {
        // Sends an empty alias and an empty tag set to JPush to clear both; the result code is
        // reported to mAliasCallback.
        JPushInterface.setAliasAndTags(this, "", new HashSet<String>(), mAliasCallback);

    }

    /**
     * Only logs the outcome: code 0 as success, 6002 as the timeout named in its message, and any
     * other code as a failure with its value. Nothing here retries the call.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    // 建议这里往 SharePreference 里写一个成功设置的状态。成功设置一次后，以后不必再次设置了。
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");

                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);

                    break;
            }
        }

    };

    /**
     * 显示选择头像dialog
     */
    public void showChooseHeadDialog() {
        // Builds a dialog anchored to the bottom of the screen that closes on an outside tap. Its
        // camera and gallery buttons both launch PictureSelector with a 1:1 crop and request code
        // 188, and each dismisses the dialog after the launch.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button takePhoto = (Button) dialogView.findViewById(R.id.btn_camera);
        // The camera result is saved as PNG. Like the gallery path, it asks for compression, and
        // onActivityResult reads only the compressed path, so turning compression off would make
        // every pick end in the failure toast.
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍摄照片
                PictureSelector.create(PersonDataActivity.this)
                        .openCamera(PictureMimeType.ofImage())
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
        Button pickPhoto = (Button) dialogView.findViewById(R.id.btn_gallery);
        // Gallery picking is limited to a single image, which matches onActivityResult using only
        // the first result.
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从图库选择

                PictureSelector.create(PersonDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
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
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns with request code 188, the code both picker launches use, are
        // handled; any other result is ignored here.
        if (resultCode == RESULT_OK && requestCode == 188) {
            String path = null;
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and only its compressed path. An item that is
            // not compressed leaves path null, and the empty check turns that into a toast and an
            // early return.
            if (mSelectList.get(0).isCompressed()) {
                path = mSelectList.get(0).getCompressPath();
            }
            if (TextUtils.isEmpty(path)){
                Helper.showToast("图片加载失败");
                return;
            }
            Log.i("yxp",path);
            // path is reassigned above and so is not effectively final; this copy lets the
            // anonymous callback capture it.
            String finalPath = path;
            // Uploads the image as Base64 with an empty second argument. The avatar view is
            // updated from the local file only on success; on failure the old picture stays.
            CommentModel.getInstant().setUserInfo(fileToBase64(path), "", new CallBack() {
                @Override
                public void onSuccess(Object response, boolean isNeedLogin, String msg) {
                    // The isNeedLogin flag goes to Helper.gotoLogin first, and then the new
                    // picture is loaded into the avatar view.
                    Helper.gotoLogin(isNeedLogin);
                    Glide.with(PersonDataActivity.this).load(finalPath).apply(new RequestOptions().placeholder(R.mipmap.my_touxiang_c)
                            .error(R.mipmap.my_touxiang_c)).into(userInfoHead);
                }

                @Override
                public void onFailure(String error) {

                }
            });
        }
    }

    /**
     * Reads the whole file through getBytes and encodes the bytes with Base64Coder.encodeLines. A
     * file that could not be opened reaches the encoder as an empty byte array.
     */
    public static String fileToBase64(String paramStr) {
        String result = Base64Coder.encodeLines(getBytes(paramStr));
        return result;

    }

    /**
     * Copies the file into memory 1024 bytes at a time, printing any exception's stack trace
     * instead of throwing it. On FileNotFoundException the first, still-empty stream gives an
     * empty array. On an IOException while reading, the bytes read so far are returned.
     */
    public static byte[] getBytes(String filePath) {
        byte[] buffer = null;
        File file = new File(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            FileInputStream fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // read returns -1 at end of file, and a read can fill less than the buffer, so only
            // the first n bytes are written each time.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bos.close();
            fis.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        buffer = bos.toByteArray();
        return buffer;
    }
}
