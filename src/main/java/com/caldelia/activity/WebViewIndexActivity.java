/*
 * Offers three buttons that open WebViewActivity with different H5 page types. On creation it
 * records the signed-in user id in GlobalInfo and asks asynchronously for the user's bound
 * devices. The first device returned supplies the product id for the smart-home page. The other
 * two pages need no device and open right away.
 */
package com.caldelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.dca.bean.DeviceBean;
import com.quavador.dca.web.WebType;
import com.quavador.dui.account.AccountManager;
import com.prirario.cn.R;

import java.util.List;

public class WebViewIndexActivity extends AppCompatActivity {

    /**
     * Stays null until queryDevices succeeds with a non-empty list, and stays null for good if the
     * user has no devices or the request fails.
     */
    private DeviceBean mDeviceBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_index);
        queryBoundDevices();


        findViewById(R.id.smart_home_h5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the device query answers, or with no bound device, only shows a
                // toast asking the user to bind a device first.
                if (mDeviceBean == null) {
                    Toast.makeText(WebViewIndexActivity.this, "请先绑定设备", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(WebViewIndexActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_WEB_TYPE, WebType.SMARTHOME_DEVICE_LIST);
                intent.putExtra(WebViewActivity.KEY_PRODUCT_ID, mDeviceBean.getProductId());
                startActivity(intent);
            }
        });

        findViewById(R.id.custom_qa_h5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(WebViewIndexActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_WEB_TYPE, WebType.CUSTOM_QA);
                startActivity(intent);
            }
        });

        findViewById(R.id.skill_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(WebViewIndexActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_WEB_TYPE, WebType.SKILL);
                startActivity(intent);
            }
        });
    }


    /**
     * 获取当前用户绑定的设备列表
     */
    private void queryBoundDevices() {
        Log.d("xxx", "queryBoundDevices");
        // Concatenation with an empty string turns the account's user id into text for GlobalInfo.
        String id = "" + AccountManager.getInstance().getUserId();
        GlobalInfo.setCurrentUserId(id);
        AppSdk.get().getDeviceApiClient().queryDevices(new Callback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {
                Log.d("xxx", "onSuccess");
                if (deviceBeans != null && deviceBeans.size() > 0) {
                    // Only the first device is kept; with bound devices [A, B] the smart-home page
                    // always opens with A's product id.
                    mDeviceBean = deviceBeans.get(0);
                }


            }

            @Override
            public void onFailure(int status, String err) {
                // Failure is only logged, which leaves mDeviceBean null.
                Log.d("xxx", "on fail : " + status + " msg : " + err);
            }
        });
    }
}
