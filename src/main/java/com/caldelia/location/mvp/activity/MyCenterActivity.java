/*
 * Profile screen for the logged-in user. It shows the user's avatar, nickname, sex and address and
 * lets the user change the sex, address and avatar. Each change is sent to the server first. Only
 * a successful reply updates the LoginSP cache and the label on screen. For the avatar, a bottom
 * dialog opens a camera or gallery picker with request code 188. onActivityResult uploads the
 * compressed image as a signed multipart request, and updateAvatar then saves the returned URL.
 * Static helpers at the end read a file into bytes or a Base64 string.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.City;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.Province;
import com.caldelia.entity.Region;
import com.caldelia.entity.User;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.publicview.AddressDialog;
import com.caldelia.location.publicview.SexDialog;
import com.caldelia.location.util.Base64Coder;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MD5Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyCenterActivity extends BaseSimpleActivity {


    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.iv_head)
    ImageView headimg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_pswd)
    TextView tvPswd;

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.softcommt)
    RelativeLayout softcommt;
    @BindView(R.id.tv_adres)
    TextView tvAdres;
    @BindView(R.id.update)
    RelativeLayout update;
    Intent intent;
    /**
     * Both dialogs are created once in onCreate and reused on every click.
     */
    private AddressDialog addressDialog;
    private SexDialog sexDialog;

    @Override
    protected int getResouseId() {
        return R.layout.mycenterlayout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the light status bar flag makes the status-bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        addressDialog = new AddressDialog(this);
        // The callback sends only the region id to the server. Province, city and region names are
        // used only to build the label.
        addressDialog.setDataInterface(new AddressDialog.DataInterface() {
            @Override
            public void getData(final Province province, final City city, final Region region) {
                //地址相关信息
                NetWorkManager.getInstance().getService()
                        .updateRegion_id(region.getId())
                        .compose(RxUtil.<String>handleResultAsync())
                        .as(MyCenterActivity.this.<String>bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onSuccess(String s) {
                                // A null reply is treated as failure: neither the cache nor the
                                // label changes.
                                if (s == null) {
                                    return;
                                } else {
                                    LoginSP.getInstance().setRegions(region.getId());
                                    // The names are joined with single spaces, for example "P C R"
                                    // for three names.
                                    tvAdres.setText(province.getName() + " " + city.getName() + " " + region.getName());
                                    // The cached address is read back from the label, so the cache
                                    // and the label match exactly.
                                    LoginSP.getInstance().setUserAddress(tvAdres.getText().toString());
                                }
                            }
                        });


            }
        });
        sexDialog = new SexDialog(this);
        // Sex codes 0, 1 and 2 show unknown, male and female. Any other code is still cached, but
        // the label stays as it was.
        sexDialog.setDataInterface(new SexDialog.DataInterface() {
            @Override
            public void getData(final int sex) {
                //性别相关信息
                NetWorkManager.getInstance().getService()
                        .updateSex(sex)
                        .compose(RxUtil.<String>handleResultAsync())
                        .as(MyCenterActivity.this.<String>bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onSuccess(String s) {
                                if (s == null) {
                                    return;
                                } else {
                                    // The cache is written before the label, so the label shows
                                    // only a value that was already saved.
                                    LoginSP.getInstance().setSex(sex);
                                    switch (sex) {
                                        case 0:
                                            tvSex.setText("未知");
                                            break;
                                        case 1:
                                            tvSex.setText("男");
                                            break;
                                        case 2:
                                            tvSex.setText("女");
                                            break;
                                    }

                                }
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //头像
        if (LoginSP.getInstance().getUserLitpic() != null) {
            RequestOptions options = new RequestOptions()//图片出错时设置的封面
                    .error(R.mipmap.nav_user_img)
                    .centerCrop();
            Glide.with(this)
                    .asDrawable()
                    .apply(options)
                    .load(LoginSP.getInstance().getUserLitpic())
                    .into(headimg);
        } else {
            headimg.setImageResource(R.mipmap.nav_user_img);
        }

        layoutTitleBarTitleTv.setText("个人信息");
//昵称
        tvNickname.setText(LoginSP.getInstance().getUserName());
        //个人详细信息
        NetWorkManager.getInstance().getService()
                .info("")
                .compose(RxUtil.<User>handleResultAsync())
                .as(MyCenterActivity.this.<User>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<User>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(final User user) {
                        // A null user leaves every cached value and label untouched.
                        if(user==null){
                            return;
                        }
                        LoginSP.getInstance().setUserName(user.getNickname());// 昵称
                        LoginSP.getInstance().setSex(user.getSex());//性别
                        // When the user has no avatars, the cached URL is kept, so the previous
                        // picture stays.
                        if(user.getAvatars()==null){

                        }else {
                            LoginSP.getInstance().setUserLitpic(user.getAvatars().getFull());
                        }
                        tvNickname.setText(user.getNickname());//昵称

                        // Same code-to-label mapping as the sex dialog. Codes outside 0 to 2 leave
                        // the label unchanged.
                        if (user.getSex() == 0) {
                            tvSex.setText("未知");
                        } else if (user.getSex() == 1) {
                            tvSex.setText("男");
                        } else if (user.getSex() == 2) {
                            tvSex.setText("女");
                        }
                        //地址
                        StringBuffer sb = new StringBuffer();
                        // Each city name is appended with a trailing space: two cities "A" and "B"
                        // give "A B ". An empty list gives an empty address.
                        for(int i= 0;i<user.getCitys().size();i++){
                            sb.append(user.getCitys().get(i).getName()+" ");
                        }
                        LoginSP.getInstance().setUserAddress(sb.toString());
                        tvAdres.setText(LoginSP.getInstance().getUserAddress());


                        //用户头像
                        if (LoginSP.getInstance().getUserLitpic() != null) {
                            RequestOptions options = new RequestOptions()//图片出错时设置的封面
                                    .error(R.mipmap.nav_user_img);
                            RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop());//圆形裁剪
                            Glide.with(MyCenterActivity.this)
                                    .asDrawable()
                                    .apply(options1)
                                    .apply(options)
                                    .load(LoginSP.getInstance().getUserLitpic())
                                    .into(headimg);
                        } else {
                            headimg.setImageResource(R.mipmap.nav_user_img);
                        }

                    }
                });
    }

    /**
     * update and account are registered here, but no case handles them, so clicks on them do
     * nothing.
     */
    @OnClick({R.id.paswd,R.id.address, R.id.layout_title_bar_back_iv,R.id.softcommt,R.id.headimg, R.id.update, R.id.account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paswd:
                intent = new Intent(MyCenterActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.address:
                addressDialog.show();
                break;

            case R.id.softcommt:
                sexDialog.show();
                break;

            case R.id.layout_title_bar_back_iv:
                finish();
                break;

            case R.id.headimg://点击头像上传图片
                showChooseHeadDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on each return to the screen, so a nickname cached elsewhere shows up. A null name
        // shows a "not set" placeholder.
        super.onResume();
        //昵称
        if (LoginSP.getInstance().getUserName() != null) {
            tvNickname.setText(LoginSP.getInstance().getUserName());
        } else {
            tvNickname.setText("未设置");

        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }


    /**
     * The dialog has camera, gallery and cancel buttons. Both picker buttons use request code 188,
     * which onActivityResult checks, and then close the dialog.
     */
    public void showChooseHeadDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);

        final Dialog dialog = new Dialog(MyCenterActivity.this, R.style.popupWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取对话框的window
        Window window = dialog.getWindow();
        //显示在底部
        window.setGravity(Gravity.BOTTOM);
        // A tap outside the dialog closes it without choosing anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();//显示对话框
        Button btncamera = view.findViewById(R.id.btn_camera);
        btncamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera picker crops to a 1:1 square and turns on compression.
                // onActivityResult uses only the compressed path.
                PictureSelector.create(MyCenterActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .imageFormat(".png")
                        .withAspectRatio(1, 1)// 裁剪比例
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)// 是否显示裁剪边框
                        .forResult(188);//结果回调onActivityResult code
                dialog.dismiss();
            }
        });
        Button btngallery = view.findViewById(R.id.btn_gallery);
        btngallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery picker allows a single image and uses the same crop and compression
                // settings as the camera, so both paths produce the same kind of result.
                PictureSelector.create(MyCenterActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)// 是否显示裁剪边框
                        .forResult(188);//结果回调onActivityResult code
                dialog.dismiss();

            }
        });

        Button btncancel = view.findViewById(R.id.btn_cancel);

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled. Cancelled picks fall through
        // silently.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                String imtureal = "";
                // Only a compressed image's path is used. If the image was not compressed,
                // imtureal stays empty and the toast below ends the upload.
                if (result.get(0).isCompressed()) {
                    imtureal = result.get(0).getCompressPath();
                }


                if (TextUtils.isEmpty(imtureal)) {
                    Helper.showToast("图片加载失败");
                    return;
                }
                Log.i("MyCenter", imtureal);
                File mtFile = new File(imtureal);
                // The timestamp is in whole seconds, for example 1,500,000 ms becomes "1500".
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                Map<String, String> map = new HashMap<String, String>(16);
                map.put("type", "avatar");
                map.put("time", timestamp);
                // The sign is computed before "sign" is put into the map, so it covers only "type"
                // and "time". It is the MD5 of that sign string with an app_key suffix,
                // upper-cased.
                map.put("sign", MD5Util.encryption(Helper.getSign(map) + "app_key=APP_KEY_PLACEHOLDER").toUpperCase());

                Map<String, RequestBody> bodyParams = new HashMap<>();
                // Each form field, sign included, becomes a text/plain part under its own key.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    RequestBody body = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
                    bodyParams.put(entry.getKey(), body);
                }

                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), mtFile);
                // The file goes in the "image" form part under its own file name, next to the text
                // parts.
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", mtFile.getName(), fileBody);
                NetWorkManager.getInstance().getService()
                        .uploadImage(bodyParams, filePart)
                        .compose(RxUtil.<PartListBean.CoversBean>handleResultAsync())
                        .as(this
                                .<PartListBean.CoversBean>bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onSuccess(PartListBean.CoversBean data) {
                                // The reply carries two URLs. less is what gets saved on the
                                // profile, and full is kept for display.
                                updateAvatar(data.getLess(), data.getFull());
                            }
                        });
            }

        }
    }

    /**
     * The avatar is saved with the less URL. The reply string is not inspected, and any success
     * caches full and shows it circle-cropped.
     */
    private void updateAvatar(String less, final String full) {
        NetWorkManager.getInstance().getService()
                .update(less)
                .compose(RxUtil.<String>handleResultAsync())
                .as(this.<String>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(String data) {
                        LoginSP.getInstance().setUserLitpic(full);
                        Glide.with(MyCenterActivity.this).load(full)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .apply(new RequestOptions().error(R.mipmap.nav_user_img))
                                .into(headimg);

                    }
                });
    }


    /**
     * 图片转成base64字符串
     *
     * @param path 图片本地路径
     */
    public static String fileToBase64(String path) {
        String s = null;
        // Reads the whole file through getBytes. A missing or unreadable file gives the encoding
        // of an empty or partial array instead of an error.
        s = Base64Coder.encodeLines(getBytes(path));
        return s;
    }


    public static byte[] getBytes(String filePath) {
        byte[] buffer = null;
        // bos is created before the try, so toByteArray below always has a stream to read. If the
        // file cannot be opened, the result is an empty array.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        File file = new File(filePath);
        try {
            FileInputStream fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // The file is read in 1024-byte chunks until read returns -1.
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

    /**
     * 本地图片转成base64字符串
     *
     * @param path 本地图片路径
     */
    public static String file2Base64(String path) {
        FileInputStream inputFile = null;
        try {
            inputFile = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // An unopenable file gives an empty string. A read error later still returns the bytes
            // read so far, encoded.
            return "";
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputFile.read(buffer)) != -1) {
                byteStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] data = byteStream.toByteArray();
        // Base64.DEFAULT breaks the output into lines, unlike the NO_WRAP flag.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }


}
