/*
 * Base for screens without a presenter. onCreate sets the layout, binds views, registers the
 * activity with ActivityCollector and calls initView. onStart then calls initData every time the
 * screen becomes visible. addAction registers a receiver that forwards to getBroadcast, and
 * onDestroy unregisters it. The font scale is kept at 1. ErrorHandleSubscriber handles RxJava
 * Single errors by showing a toast. On ApiException code "2" it also clears stored login and
 * device data and starts LoginActivity in a fresh task.
 */
package com.caldelia.location.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.LoginActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.RxUtil;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.util.ActivityCollector;
import com.caldelia.location.util.MySharedPreferences;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class BaseSimpleActivity extends AppCompatActivity {

  protected IntentFilter filter = null;
  public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      getBroadcast(context, intent);
    }
  };
  /**
   * One Gson instance per activity, shared by subclasses for JSON conversion.
   */
  protected Gson gson=new Gson();

  protected abstract void initView();
  protected abstract void initData();

  protected abstract void getBroadcast(Context context, Intent intent);

  protected abstract int getResouseId();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getResouseId());
    ButterKnife.bind(this);
    Log.d("activity", getClass().getSimpleName().toString());
    ActivityCollector.addActivity(this);
    ActivityCollector.setCurrentActivity(this);

    // initView runs after ButterKnife.bind, so subclasses can use bound views in it.
    initView();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // initData runs on every onStart, not once, so coming back from another activity loads data
    // again.
    initData();
  }



  protected <T> AutoDisposeConverter<T> bindLifecycle() {
    // Passes this activity to RxUtil.bindLifecycle and returns the result as an AutoDispose
    // converter for subclasses' streams.
    return RxUtil.bindLifecycle(this);
  }
  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onDestroy() {
    if (filter != null) {
      try {
        unregisterReceiver(mBroadcastReceiver);
      } catch (IllegalArgumentException e) {
        // Already unregistered by the subclass.
      }
    }
    super.onDestroy();
    ActivityCollector.reomveActivity(this);
  }

  public void addAction(String action) {
    filter = new IntentFilter(action);
    registerReceiver(mBroadcastReceiver, filter);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (newConfig.fontScale != 1) {
      getResources();
    }
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    // This is the same font reset as in BaseApplication: any scale other than 1 (e.g. 1.15) is
    // replaced by a default Configuration, which brings fontScale back to 1.
    if (res.getConfiguration().fontScale != 1) {
      Configuration newConfig = new Configuration();
      newConfig.setToDefaults();//设置默认
      res.updateConfiguration(newConfig, res.getDisplayMetrics());
    }
    return res;
  }

  /**
   * An inner class so onError can use BaseSimpleActivity.this for preferences and for starting
   * LoginActivity. Subclasses supply onSuccess.
   */
  public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {

    @Override
    public void onError(Throwable e) {
      // Shows every non-null error message as a toast except the one specific connection message,
      // which is skipped.
      if (e.getMessage() != null && !e.getMessage().equals("主机与服务器未建立连接")) {
        ToastUtils.showShort(e.getMessage());
      }
      if (e instanceof ApiException) {
        // TextUtils.equals also handles a null code, which simply does not match. Code "2"
        // triggers a full logout.
        if (TextUtils.equals(((ApiException) e).getCode(), "2")) {
          // Device id, device name, product id, user info, token, user type and login line are all
          // cleared before LoginActivity opens, so no stale session remains.
          LoginSP.getInstance().setDevice_id("");
          LoginSP.getInstance().setDevice_name("");
          LoginSP.getInstance().setProduct_id("");
          UserInfoStore.getInstance().clearUserInfo();
          UserInfoStore.getInstance().setToken("");
          UserInfoStore.getInstance().setUserType("");
          MySharedPreferences.getInstance(BaseSimpleActivity.this).setLoginLine("");
          Intent intent=new Intent(BaseSimpleActivity.this, LoginActivity.class);
          // NEW_TASK together with CLEAR_TASK removes the existing back stack, leaving
          // LoginActivity as the only activity in the task.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }
      }
    }

    @Override
    public void onSubscribe(Disposable d) {


    }
  }
}
