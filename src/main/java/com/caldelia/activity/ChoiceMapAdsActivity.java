/*
 * Shows a Baidu map centred on the device's position so the user can pick a shop location, and
 * prints the latest location details into a text view. initView turns on the location layer,
 * starts a location client that reports fixes about once per second, and registers
 * MyLocationListener, which moves the camera on the first fix and refreshes the marker and text on
 * every fix. The activity lifecycle methods are passed on to the MapView, and onDestroy stops the
 * client and clears mMapView so that late callbacks are ignored.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.caldelia.location.base.BaseSimpleActivity;
import com.prirario.cn.R;

/**
 * Fields are filled in two ways: the title bar views by ButterKnife through the generated binding,
 * and the map and hint views by findViewById in initView.
 */
public class ChoiceMapAdsActivity extends BaseSimpleActivity {
    private TextView mtextView;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
//    定位相关
    private LocationMode locationMode;
    private LocationClient mLocationClient = null;
    /**
     * Cleared after the first fix, so the camera jumps to the user only once and later fixes don't
     * undo the user's own panning.
     */
    private boolean isFirstLocate = true;
    Intent intent;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;

    @Override
    protected int getResouseId() {
        // Initialises the Baidu map SDK with the application context as a side effect before
        // returning the layout id.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.choice_adres_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();

        // Assigning this single flag replaces any other system UI visibility flags on the decor
        // view and asks for dark status bar icons.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        decorView.setSystemUiVisibility(option);

        // Binds after super.onCreate so that the annotated title bar fields refer to views in the
        // set content.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        layoutTitleBarTitleTv.setText( "选择店铺地点");
        mtextView = (TextView)findViewById(R.id.text_tishi);
        mMapView = (MapView) findViewById(R.id.mapView);
        mBaiduMap = mMapView.getMap();
//      开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The client is kept in a field because onDestroy must stop it, or it would keep
        // delivering fixes after the screen is gone.
        mLocationClient = new LocationClient(this);
//        配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Asks for coordinates in Baidu's own lat/lng system, the same system the map uses, so the
        // fixes can be plotted without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 1000 ms gives repeated fixes about every second instead of a single one.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);


        //注册监听函数
        MyLocationListener mylisener =new MyLocationListener();
        mLocationClient.registerLocationListener(mylisener);
        //开启定位
        mLocationClient.start();


        // Only the finish callback does anything: once a pan or zoom settles, it logs the new map
        // centre and does not store it.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }
            /**
             * 地图状态变化中
             * @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {
            }
            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                LatLng targetLoction = status.target;   //得到手势移动后地图中心点的地理坐标
                String Lat = String.valueOf(targetLoction.latitude);
                String Lng= String.valueOf(targetLoction.longitude);
                Log.e("map change","sts ch fs:"+ Lat+ ","+ Lng+"地址===" + status.toString());
            }

            /**
             * 地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             * @param reason 地图状态改变的原因
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }
        });
    }
    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it closes the activity.
        switch (view.getId()) {
//            title返回按钮
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The map view has to get the same resume and pause calls as the activity so that it
        // starts and stops drawing with it.
        super.onResume();
//        在activity执行onResume
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
//        在activity执行onPause
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and the layer turned off before the map view is
        // destroyed; setting mMapView to null makes the listener drop any fix that is still
        // queued.
        super.onDestroy();
//        在activity执行onDestroy
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView =null;
    }

    /**
     * An inner, non-static class, so it reaches the activity's map, text view and isFirstLocate
     * flag directly.
     */
    public class MyLocationListener extends BDAbstractLocationListener{

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null mMapView means onDestroy has already run, so the map must not be touched.
            if(location == null || mMapView ==null){
                return;
            }
            LatLng latlng = new LatLng(location.getLatitude(),location.getLongitude());
            if(isFirstLocate){
                isFirstLocate =false;
                MapStatusUpdate update= MapStatusUpdateFactory.newLatLng(latlng);
                mBaiduMap.animateMapStatus(update);
            }
            // The accuracy radius and heading from the fix go into the location layer, which draws
            // the marker.
            MyLocationData locationData= new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locationData);

//            自定义图钉
            BitmapDescriptor myselfDescriptor =
                    BitmapDescriptorFactory.fromResource(R.mipmap.sd_dw_ic);
//            自定义配置
            locationMode =LocationMode.NORMAL;
            // A new configuration is built on each fix: normal mode, so the camera does not
            // follow, direction display on, and the custom pin icon.
            MyLocationConfiguration config =
                    new MyLocationConfiguration(locationMode,true,myselfDescriptor);
            mBaiduMap.setMyLocationConfiguration(config);

            // Each field gets its own line in the hint text; a missing address part shows as
            // "null" through string concatenation.
            String str1 = "\n纬度："+location.getLatitude();
            String str2 = "\n经度："+location.getLongitude();
            String str3 = "\n状态码："+location.getLocType();
            String str4= "\n国家："+location.getCountry();
            String str5 ="\n城市："+location.getCity();
            String str6 ="\n区："+location.getDistrict();
            String str7 ="\n街道："+location.getStreet();
            String str8 ="\n地址："+location.getAddrStr();
            mtextView.setText(str1+str2+str3+str4+str5+str6+str7+str8);
        }
    }
}
