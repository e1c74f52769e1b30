package com.caldelia.location.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.LoginActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.RxUtil;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.util.MySharedPreferences;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类：onCreateView 加载布局（子类随后自行绑定 View），onViewCreated 中依次调用
 * initView、addOnClick、initData。
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    protected abstract void addOnClick();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        addOnClick();
        initData();
    }

    /**
     * 自动释放订阅关系
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtil.bindLifecycle(this);
    }

    /**
     * 请求回调：错误时提示；status 为 "2" 时清除登录信息并回到登录页。
     */
    public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onError(Throwable t) {
            if (t instanceof ApiException && TextUtils.equals(((ApiException) t).getCode(), "2")) {
                LoginSP.getInstance().setDevice_id("");
                LoginSP.getInstance().setDevice_name("");
                LoginSP.getInstance().setProduct_id("");
                UserInfoStore.getInstance().clearUserInfo();
                UserInfoStore.getInstance().setToken("");
                UserInfoStore.getInstance().setUserType("");
                MySharedPreferences.getInstance(getActivity()).setLoginLine("");
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            ToastUtils.showShort(t.getMessage());
        }
    }
}
