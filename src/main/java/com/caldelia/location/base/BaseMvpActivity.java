/*
 * Base activity for MVP screens. onCreate hides the keyboard, sets the layout, binds views and
 * registers the activity with ActivityCollector. The first onStart then runs initView and
 * addOnClickListener once. Subclasses call setPresenter to attach themselves as the presenter's
 * view, and onDestroy unregisters the receiver added by addAction, detaches the presenter and
 * removes the activity from the collector.
 */
package com.caldelia.location.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.caldelia.location.util.ActivityCollector;
import com.caldelia.location.util.Helper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseMvpActivity<P extends Presenter<V>, V extends BaseMvpView> extends
    AppCompatActivity implements BaseMvpView {

  private final int BASE_LODER_ID = 1000;
  protected P presenter;
  /**
   * onStart runs each time the activity becomes visible again, so this flag limits initView and
   * addOnClickListener to the first onStart.
   */
  private boolean isFirst = true;
  protected IntentFilter filter = null;

  protected abstract void initView();


  protected abstract int getResourcesId();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard hidden when the screen opens, even if a field has focus.
    getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setContentView(getResourcesId());
    // Binding has to come after setContentView so the annotated views exist.
    ButterKnife.bind(this);

    Log.d("info", getClass().getSimpleName().toString());
    ActivityCollector.addActivity(this);
    ActivityCollector.setCurrentActivity(this);
  }


  protected abstract void getBroadcast(Context context, Intent intent);

  /**
   * Forwards every broadcast to getBroadcast. It receives nothing until addAction registers it.
   */
  public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      getBroadcast(context, intent);
    }
  };


  public void setPresenter(P presenter) {
    this.presenter = presenter;
    // The unchecked cast needs the subclass itself to implement V. Otherwise it fails inside
    // attachView.
    this.presenter.attachView((V) this);
  }


  @Override
  public void initTitle() {

  }

  @Override
  protected void onStart() {
    super.onStart();
    if (isFirst) {
      //初始化界面
      initView();
      addOnClickListener();
      isFirst = false;
    }


  }

  protected abstract void addOnClickListener();

  @Override
  public void showErr(String err) {
    Helper.showToast(err);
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
    // setPresenter must have been called before the activity is destroyed, because presenter is
    // used here without a null check.
    presenter.detachView();
    super.onDestroy();
    // The activity is removed from the collector only after the framework's own destroy work has
    // run.
    ActivityCollector.reomveActivity(this);
  }

  /**
   * 打开另外一个Activity
   *
   * @param next        目标Activity类
   * @param isFinishcur 是否销毁当前Activity
   */
  protected void startActivity(Class<?> next, boolean isFinishcur) {
    Intent intent = new Intent(this, next);
    startActivity(intent);
    // The new activity is started before the current one finishes, so the back stack never goes
    // empty in between.
    if (isFinishcur)
      finish();
  }

  /**
   * 带数据的打开
   *
   * @param next       目标Activity
   * @param bundle     数据
   * @param isFinished 是否销毁本身
   */
  protected void startActivity(Class<?> next, Bundle bundle, boolean isFinished) {
    Intent intent = new Intent(this, next);
    intent.putExtras(bundle);
    startActivity(intent);
    if (isFinished)
      finish();
  }

  protected void startActivity(Class<?> next) {
    startActivity(next, false);
  }

  /**
   * Each call replaces filter and registers the same receiver for the new action. It stays
   * registered until unregisterReceiver is called or the activity is destroyed.
   */
  public void addAction(String action) {
    filter = new IntentFilter(action);
    registerReceiver(mBroadcastReceiver, filter);
  }
}
