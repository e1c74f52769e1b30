/*
 * Collects a new shop's details, two photos and the device's location, then uploads them all in
 * one multipart request. On start it asks the server for the list of business types and starts a
 * location client. The first location fix fills the address field and the city, province, district
 * and coordinates that are sent later. Tapping either photo slot records the slot in imgtype, asks
 * for storage and camera permissions and opens a one-image picker. The picked image is previewed
 * and compressed in the background, and the compressed file replaces the original for upload once
 * it arrives. Submitting checks the fields in order, serialises a ShopModel to JSON, posts it with
 * both image parts, and closes the screen on success.
 */
package com.caldelia.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.adapter.ShopTypeAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.LoginModel;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.ShopModel;
import com.caldelia.entity.ShopTypeBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.util.GlideImageEngine;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;
import com.luck.picture.lib.permissions.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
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

public class AddShopActivity extends BaseLoginActivity {
    @BindView(R.id.btn_get_shopimg)
    ImageView mendian;
    @BindView(R.id.yyzz)
    ImageView yingye;
    @BindView(R.id.et_shopaddress)
    EditText shopaddress;
    @BindView(R.id.shop_name)
    EditText shop_name;
    @BindView(R.id.yewu)
    TextView yewu;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.jiesao)
    EditText jiesao;
    @BindView(R.id.yy_time)
    EditText yy_time;
    /**
     * Which photo slot the next picker result goes to: 1 for the shop picture, any other value for
     * the business licence. It is set before the permission request because onActivityResult reads
     * it only later, when the picker returns.
     */
    int imgtype=1;
    /**
     * Keys that requestPersmissions compares against to choose which success hook runs once the
     * permissions are granted.
     */
    public static String LOC = "loc";
    public static String RW = "rw";
    public static String OTHER = "other";
    String imgurl1="";
    String imgurl2="";
    /**
     * Paths of the last picked shop photo and licence photo. Empty means nothing has been picked
     * yet, which blocks submission.
     */
    String realPathFromUri="";
    String realPathFromUri2="";
    /**
     * Overwritten in initData by the launching intent's extra, which is null when the extra is
     * absent.
     */
    String res_type="1";
    private RxPermissions mPermissions;
    private List<File> mFileList;
    /**
     * Passed to the picker and matched in onActivityResult to recognise the picker's result.
     */
    public final int REQUEST_CODE_CHOOSE=23;//定义成全局或者其它可取的位置
    /**
     * Coordinates from the first location fix. They stay 0.0, and the region strings below stay
     * empty, if no fix has arrived before submission.
     */
    Double lonwd=0.0,latjd=0.0;
    String city="";
    String cityid="";
    String province="";
    String area="";
    @Override
    public int getLayoutResId() {
        return R.layout.addshop_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        res_type=getIntent().getStringExtra("res_type");
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();
        // The client keeps delivering fixes to MyLocationListener until onDestroy stops it, but
        // only the first fix changes the form.
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Baidu's bd09ll coordinate type, so the latitude and longitude saved with the shop are in
        // that system.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a new fix every 1000 ms.
        option.setScanSpan(1000);
        // Address and location description are requested so that getAddrStr, getCity and the
        // related getters carry values on each fix.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);
        //注册监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        // Loads the business types once. Until this succeeds, typeArrayList stays empty and the
        // chooser below refuses to open; on error the base subscriber's handling runs and the list
        // stays empty.
        NetWorkManager.getInstance().getService().getShopType_data(" ")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<ShopTypeBean>>() {
                    @Override
                    public void onSuccess(List<ShopTypeBean> result) {
                        typeArrayList=result;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
        findViewById(R.id.yewu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both the request still being in flight and the request having failed.
                if (typeArrayList.size()==0){
                    ToastUtils.showShort("暂未获取到数据,请重新加载");
                    return;
                }
                View view=getLayoutInflater().inflate(R.layout.choice_type_layout,null);
                // A new dialog and a new adapter are built on every tap; nothing is reused between
                // openings.
                final Dialog dialog = new Dialog(AddShopActivity.this, R.style.transparentFrameWindowStyle);
                dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                TextView textView=view.findViewById(R.id.phone);
                textView.setText("请选择主营业务");
                SwipeMenuRecyclerView recycler = (SwipeMenuRecyclerView)view.findViewById(R.id.recyclerView);
                LinearLayoutManager layoutManager=new LinearLayoutManager(AddShopActivity.this);
                recycler.setLayoutManager(layoutManager);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为竖直布局
                recycler.addItemDecoration(new SpaceItemDecoration(10));

                // The same list object is given to the adapter, so a clicked position indexes
                // typeArrayList directly.
                List<ShopTypeBean> approvals = typeArrayList;
                final ShopTypeAdapter adapter = new ShopTypeAdapter(AddShopActivity.this, approvals);
                recycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new ShopTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        yewu.setText(typeArrayList.get(position).getServiceItemName());
                        // shopType stays 0 until a choice is made here, and the submit path treats
                        // 0 as no business chosen.
                        shopType=typeArrayList.get(position).getServiceItemNumber();
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    List<ShopTypeBean> typeArrayList=new ArrayList<>();
    int shopType=0;
    /**
     * One handler serves the two photo slots, back and submit. The photo slots differ only in the
     * imgtype they set before the shared permission and picker flow.
     */
    @OnClick({R.id.btn_get_shopimg, R.id.yyzz, R.id.iv_back, R.id.link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_shopimg:
                imgtype=1;
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.link:
                // Checks run in this order and stop at the first failure, so each tap shows only
                // one message: shop photo, licence, name, address, business type, phone, hours.
                // The description field is optional.
                if (TextUtils.isEmpty(realPathFromUri)){
                    ToastUtils.showLong("请选店铺图片");
                    return;
                }
                if (TextUtils.isEmpty(realPathFromUri2)){
                    ToastUtils.showLong("请选择营业执照");
                    return;
                }
                if (TextUtils.isEmpty(shop_name.getText().toString().trim())){
                    ToastUtils.showLong("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(shopaddress.getText().toString().trim())){
                    ToastUtils.showLong("请输入店铺地址");
                    return;
                }
                if (shopType == 0){
                    ToastUtils.showLong("请选择主营业务");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString().trim())){
                    ToastUtils.showLong("请输入联系号码");
                    return;
                }
                if (TextUtils.isEmpty(yy_time.getText().toString().trim())){
                    ToastUtils.showLong("请输入营业时间");
                    return;
                }
                // Only the upload callbacks dismiss this dialog, so every path after this point
                // has to end in one of them.
                LoadingDialog.show(AddShopActivity.this,"请稍后...",true);
                if (realPathFromUri.length()>0) {
                    // file1 is set only by the compressor's onSuccess callback; until then the
                    // picked file itself is sent.
                    File upload1 = this.file1 != null ? this.file1 : new File(realPathFromUri);
                    RequestBody file1 = RequestBody.create(MediaType.parse("image/*"), upload1);//表单类型
                    filePart = MultipartBody.Part.createFormData("storePic", upload1.getName(), file1);//表单类型
                }else {
                    filePart = MultipartBody.Part.createFormData("storePic","");//表单类型
                    Log.e("图片111111111","------------111111111");
                }
                if (realPathFromUri2.length()>0) {
                    File upload2 = this.file2 != null ? this.file2 : new File(realPathFromUri2);
                    RequestBody file2 = RequestBody.create(MediaType.parse("image/*"), upload2);//表单类型
                    filePart2 = MultipartBody.Part.createFormData("businessLicense", upload2.getName(), file2);//表单类型
                }else {
                    Log.e("图片2222","------------22222222");
                    filePart2 = MultipartBody.Part.createFormData("businessLicense","");//表单类型
                }
                // The model combines the form fields, the location values saved by the first fix,
                // and the user id and getDefend_ID value from UserInfoStore.
                ShopModel shopModel=new ShopModel();
                shopModel.setUserId(UserInfoStore.getInstance().getUser_id());
                shopModel.setShopid(UserInfoStore.getInstance().getDefend_ID());
                shopModel.setNote(shop_name.getText().toString().trim());
                shopModel.setCity(city);
                shopModel.setCityId(cityid);
                shopModel.setProvince(province);
                shopModel.setAddr(shopaddress.getText().toString().trim());
                shopModel.setLat(latjd);
                shopModel.setArea(area);
                shopModel.setLng(lonwd);
                shopModel.setBusinessHours(yy_time.getText().toString().trim());
                shopModel.setPhone(phone.getText().toString().trim());
                shopModel.setServiceitem(shopType);
                shopModel.setDescribeinfo(jiesao.getText().toString().trim());
                // The whole model travels as one JSON text part named shop, next to the two file
                // parts.
                String json = new Gson().toJson(shopModel);
                Map<String,RequestBody> params=new HashMap<>();
                params.put("shop",  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
                NetWorkManager.getInstance().getService().
                        uploadShop(params,filePart,filePart2)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean result) {
                                LoadingDialog.dismiss(AddShopActivity.this);
                                Toast.makeText(AddShopActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                LoadingDialog.dismiss(AddShopActivity.this);
                            }
                        });


                break;
            case R.id.yyzz:
                imgtype=2;
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data==null){
                ToastUtils.showShort("图片加载失败");
                return;
            }
            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList = new ArrayList<>();
            }
            try {
                if (imgtype==1){
                    // maxSelectable(1) in requestRWSuccess makes get(0) the single chosen path.
                    realPathFromUri = Matisse.obtainPathResult(data).get(0);
                    // Cleared so that, until the new photo finishes compressing, a submit sends
                    // the new original rather than the previous photo's compressed file.
                    file1 = null;
                    Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri).into(mendian);
                    final File fileOri = new File(realPathFromUri);
                    // Luban leaves files of 100 KB or less uncompressed, and the filter keeps GIFs
                    // and empty paths out of compression. Compression runs in the background and
                    // reports back through the listener below.
                    Luban.with(this)
                            .load(fileOri)
                            .ignoreBy(100)
                            .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Shows the result size in whole kilobytes by integer
                                    // division; for example, 256000 bytes shows as 250k.
                                    ToastUtils.showLong(file.length()/1024+"k");
                                    // A slow compression can finish after the user has picked
                                    // another photo. Comparing the path it started from with the
                                    // current path drops that stale result, so file1 only holds
                                    // the compressed copy of the photo now shown.
                                    if (fileOri.getPath().equals(new File(realPathFromUri).getPath())) {
                                        file1=file;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                }else {
                    // Same flow as the shop photo, but it writes to realPathFromUri2, file2 and
                    // the licence preview.
                    realPathFromUri2 = Matisse.obtainPathResult(data).get(0);
                    file2 = null;
                    Log.e("onActivityResult2: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri2).into(yingye);
                    final File fileOri = new File(realPathFromUri2);
                    Luban.with(this)
                            .load(fileOri)
                            .ignoreBy(100)
                            .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    ToastUtils.showLong(file.length()/1024+"k");
                                    if (fileOri.getPath().equals(new File(realPathFromUri2).getPath())) {
                                        file2=file;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                }

            } catch (Exception e) {
                // If the picker returns no path, get(0) throws before the assignment, so the slot
                // keeps its previous photo and the error is only logged.
                e.printStackTrace();
            }
        }

    }
    /**
     * Compressed upload file for each slot. Each stays null until Luban reports success for the
     * photo currently picked in that slot.
     */
    File file1;
    File file2;
    /**
     * Rebuilt on every submit from whichever file is current for each slot.
     */
    MultipartBody.Part filePart ;
    MultipartBody.Part filePart2;
    /**
     * Sends the four registration values and shows a message only on success; failures go to the
     * shared error handling.
     */
    private void register( String username, String password, String phone, String code ) {

        NetWorkManager.getInstance().getService().register(username, password, phone, code).compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel result) {
                        showMessage("注册成功");
                    }
                });

    }





    @SuppressLint("CheckResult")
    public void requestPersmissions(String error, String type, String... permissions) {
        mPermissions.request(permissions)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    if (granted) {
                        if (type.equals(LOC)) {
                            requestLocSuccess();
                        } else if (type.equals(RW)) {
                            requestRWSuccess();
                        } else if (type.equals(OTHER)) {
                            requestPerSuccess();
                        }
                    } else {
                        ToastUtils.showShort(error);
                    }
                }, Throwable::printStackTrace);

    }
    protected void requestPerSuccess(){
        Log.e("请求权限1","11111");
    }

    protected void requestLocSuccess() {
        Log.e("请求权限2","22222");
    }

    /**
     * Opens the picker for a single image, with a camera option. Captured photos are written
     * through the app's FileProvider authority so the picker can return a path, and the result
     * comes back to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    protected void requestRWSuccess() {
        Log.e("请求权限3","33333");
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(
                        new CaptureStrategy(true, "com.prirario.cn.fileprovider"))
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        mFileList.clear();
        mFileList = null;
        // Ends the periodic fixes started in initData.
        mLocationClient.stop();
    }
    private LocationClient mLocationClient = null;
    /**
     * Cleared on the first fix, so the form is filled only once even though fixes keep arriving
     * every second. Later fixes never overwrite an address the user has edited.
     */
    private boolean isFirstLocate = true;
    private MyLocationConfiguration.LocationMode locationMode;
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix returns before the flag is cleared, so the next non-null fix still fills
            // the form.
            if (location == null) {
                return;
            }
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            if (isFirstLocate) {
                // Once the flag is set to false here, the inner check below always passes, so the
                // fields are filled on exactly the first non-null fix.
                isFirstLocate = false;
                //显示当前设备的位置
                if (!isFirstLocate){
                    shopaddress.setText(location.getAddrStr());
                    city=location.getCity();
                    cityid=location.getCityCode();
                    province=location.getProvince();
                    area=location.getDistrict();
                    lonwd=location.getLongitude();
                    latjd=location.getLatitude();
                }

            }


            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.mipmap.sd_dw_ic);

            //普通态
            locationMode = MyLocationConfiguration.LocationMode.NORMAL;

            MyLocationConfiguration configuration
                    = new MyLocationConfiguration(
                    locationMode, true, mCurrentMarker
            );
        }
    }
}
