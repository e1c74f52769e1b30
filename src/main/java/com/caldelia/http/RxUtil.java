/*
 * Static Rx helpers for HTTP calls. handleResult and handleResultAsync apply the same chain to a
 * Single of BaseBean. In that chain, upstream errors become an ApiException via CustomException, a
 * status of "1" unwraps the result, and any other status becomes an ApiException with the server's
 * status and msg. Work subscribes on the io scheduler and results arrive on the Android main
 * thread. bindLifecycle ties a subscription to a LifecycleOwner, and io2main only switches threads
 * for Observables.
 */
package com.caldelia.http;

import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.Exception.CustomException;
import com.caldelia.location.base.BaseBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Throws so the class cannot be instantiated, even through reflection; it only holds static
     * helpers.
     */
    private RxUtil() {
        throw new IllegalStateException("Can't instance the RxLifecycleUtils");
    }

    /**
     * 自动释放订阅关系
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        // AutoDispose disposes the subscription at the lifecycle event matching the one it was
        // made in, for example ON_DESTROY for a subscription made in onCreate.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    /**
     * 处理http请求返回的结果类型
     */
    public static <T> SingleTransformer<BaseBean<T>, T> handleResult() {
        // onErrorResumeNext sits before flatMap, so it converts only transport and parsing errors;
        // the ApiException built from a non-"1" status is raised after it and reaches the
        // subscriber unchanged. Example: status "2" becomes ApiException("2", msg).
        return upstream -> upstream.onErrorResumeNext(throwable -> Single.error(CustomException.handleException(throwable)))
                .flatMap(baseBean -> {
                    String status = baseBean.getStatus();
                    if (TextUtils.equals(status, "1")) {
                        // If status is "1" but result is null, Single.just rejects the null and
                        // the subscriber receives an error instead of a value.
                        return Single.just(baseBean.getResult());
                    }
                    return Single.error(new ApiException(status, baseBean.getMsg()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 处理http请求返回的结果类型
     */
    public static <T> SingleTransformer<BaseBean<T>, T> handleResultAsync() {
        return upstream -> upstream.onErrorResumeNext(throwable -> Single.error(CustomException.handleException(throwable)))
                .flatMap(baseBean -> {
                    String status = baseBean.getStatus();
                    if (TextUtils.equals(status, "1")) {
                        return Single.just(baseBean.getResult());
                    }
                    return Single.error(new ApiException(status, baseBean.getMsg()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> io2main() {
        // Used through compose, it moves subscription to the io scheduler and delivery to the main
        // thread, leaving values and errors as they are.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Observable form of the error step in handleResult: maps any upstream error through
     * CustomException into an error Observable.
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends BaseBean<T>>> {

        @Override
        public ObservableSource<? extends BaseBean<T>> apply(Throwable throwable) {
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * Observable form of the flatMap step: emits result for status "1", otherwise errors with an
     * ApiException holding status and msg.
     */
    private static class ResponseFunction<T> implements Function<BaseBean<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(BaseBean<T> data) {
            String status = data.getStatus();
            if (TextUtils.equals(status, "1")) {
                return Observable.just(data.getResult());
            }
            return Observable.error(new ApiException(status, data.getMsg()));
        }
    }
}
