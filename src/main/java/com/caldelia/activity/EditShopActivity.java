package com.caldelia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.ShopModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑店铺资料：与开店表单相同，打开时填入已保存的店铺资料；保存时以当前店铺 id 重新提交 uploadShop，
 * 未重新选择的图片以空 part 提交，沿用原图。尚未保存过店铺资料时同开店表单。
 */
public class EditShopActivity extends AddShopActivity {
    ShopModel shop;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        NetWorkManager.getInstance().getService().shop_detail(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ShopModel>() {
                    @Override
                    public void onSuccess(ShopModel result) {
                        shop = result;
                        Glide.with(EditShopActivity.this).load(shop.getStorePic()).into(mendian);
                        Glide.with(EditShopActivity.this).load(shop.getBusinessLicense()).into(yingye);
                        shop_name.setText(shop.getNote());
                        shopaddress.setText(shop.getAddr());
                        yewu.setText(shop.getServiceItemName());
                        shopType = shop.getServiceitem();
                        phone.setText(shop.getPhone());
                        yy_time.setText(shop.getBusinessHours());
                        jiesao.setText(shop.getDescribeinfo());
                        city = shop.getCity();
                        cityid = shop.getCityId();
                        province = shop.getProvince();
                        area = shop.getArea();
                        lonwd = shop.getLng();
                        latjd = shop.getLat();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.link || shop == null) {
            super.onClick(view);
            return;
        }
        if (TextUtils.isEmpty(shop_name.getText().toString().trim())) {
            ToastUtils.showLong("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(shopaddress.getText().toString().trim())) {
            ToastUtils.showLong("请输入店铺地址");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtils.showLong("请输入联系号码");
            return;
        }
        if (TextUtils.isEmpty(yy_time.getText().toString().trim())) {
            ToastUtils.showLong("请输入营业时间");
            return;
        }
        LoadingDialog.show(this, "请稍后...", true);
        filePart = realPathFromUri.length() > 0 ? picture("storePic", file1, realPathFromUri)
                : MultipartBody.Part.createFormData("storePic", "");
        filePart2 = realPathFromUri2.length() > 0 ? picture("businessLicense", file2, realPathFromUri2)
                : MultipartBody.Part.createFormData("businessLicense", "");
        ShopModel shopModel = new ShopModel();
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
        Map<String, RequestBody> params = new HashMap<>();
        params.put("shop", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(shopModel)));
        NetWorkManager.getInstance().getService().uploadShop(params, filePart, filePart2)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                    @Override
                    public void onSuccess(PartListBean.CoversBean result) {
                        LoadingDialog.dismiss(EditShopActivity.this);
                        Toast.makeText(EditShopActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LoadingDialog.dismiss(EditShopActivity.this);
                    }
                });
    }

    /** 新选的图片：压缩完成前沿用原图 */
    private static MultipartBody.Part picture(String name, File compressed, String path) {
        File file = compressed != null ? compressed : new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
