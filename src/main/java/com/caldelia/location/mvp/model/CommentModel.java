package com.caldelia.location.mvp.model;

import android.text.TextUtils;

import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Requests that report through a CallBack instead of an Rx subscriber.
 */
public class CommentModel extends BaseModel {
    private static CommentModel instant;

    public static synchronized CommentModel getInstant() {
        if (instant == null) {
            instant = new CommentModel();
        }
        return instant;
    }

    /**
     * One page of practice papers of the given type and category; data is a List of
     * TrueQuestionBean.
     */
    public void get_true_quewtion(int page, String type, String category, CallBack callBack) {
        call(apiStores.get_true_quewtion(page, type, category).compose(RxUtil.handleResultAsync()), callBack);
    }

    /**
     * Sets the avatar (Base64 picture) and the nickname of the signed-in user.
     */
    public void setUserInfo(String avatar, String nickname, CallBack callBack) {
        call(apiStores.setUserInfo(avatar, nickname).compose(RxUtil.handleResultAsync()), callBack);
    }

    private <T> void call(Single<T> single, final CallBack callBack) {
        single.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T data) {
                callBack.onSuccess(data, false, "");
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException && TextUtils.equals(((ApiException) e).getCode(), "2")) {
                    callBack.onSuccess(null, true, e.getMessage());
                } else {
                    callBack.onFailure(e.getMessage());
                }
            }
        });
    }
}
