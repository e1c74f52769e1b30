/*
 * Gives each model an ApiStores API interface built from AppClient's Retrofit instance, plus a
 * hook that disposes held subscriptions.
 */
package com.caldelia.location.base;

import com.caldelia.http.ApiStores;
import com.caldelia.location.util.retrofit.AppClient;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseModel {
  private CompositeDisposable mCompositeDisposable;

  /**
   * Retrofit.create builds a new proxy for every BaseModel instance.
   */
  public ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);

  public BaseModel() {

  }

  public void onUnsubscribe() {
    if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
      mCompositeDisposable.dispose();
    }
  }

  public void addSubscription(Observable observable, Disposable disposable) {
  }
}
