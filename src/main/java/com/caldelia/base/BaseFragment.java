/*
 * Base fragment that builds its view through the IFragment getView, binds views and registers with
 * EventBus in onViewCreated, runs initData in onActivityCreated, and releases the binding and
 * registration in onDestroyView. mContext lives from onAttach to onDetach. mActivity is set in
 * onActivityCreated and used by typeJump to open screens for content items. Page views are
 * reported to analytics under the subclass name. ErrorHandleSubscriber toasts errors and, for an
 * API error with code "2", clears the stored login and restarts at the login screen.
 */
package com.caldelia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.AskDetailActivity;
import com.caldelia.activity.InfomationActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.RxUtil;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.activity.PlayActivity;
import com.caldelia.location.util.MySharedPreferences;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements IFragment {

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder mUnbinder;

    /**
     * 获取 Context
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Holds the host context until onDetach sets it back to null.
        this.mContext = context;
    }

    /**
     * 获取 View
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Calls the three-argument getView declared by IFragment, not Fragment.getView(), and the
        // subclass returns the inflated root.
        return getView(inflater, container, savedInstanceState);
    }

    /**
     * 绑定 View 并注册 EventBus
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound to the view from getView. The binding and EventBus registration are
        // released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        // Registration happens each time a view is created. Because onDestroyView unregisters, a
        // fragment whose view is rebuilt, for example from the back stack, is not registered
        // twice.
        if (useEventBus())//如果要使用EventBus请将此方法返回true
            EventBus.getDefault().register(this);//注册到事件主线
        if (useStickyEventBus())
            EventBus.getDefault().registerSticky(this);

    }

    /**
     * 获取 Activity
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // mActivity is assigned only here, after onViewCreated, so typeJump has a null host before
        // this point. It is not cleared in onDetach.
        this.mActivity = getActivity();
        // Runs after views are bound and EventBus registration is done, since onActivityCreated
        // follows onViewCreated.
        initData(savedInstanceState);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime subclass's simple name, for example "HomeFragment" for a
        // subclass of that name. onPageStart here is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 将实体跳转到想要跳转的页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class toActivityClass) {
        // getActivity() serves as the Intent context and returns null once the fragment is
        // detached.
        Intent intent = new Intent(getActivity(), toActivityClass);
        startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLongMessage(@NonNull String message) {
        ToastUtils.showLong(message);
    }

    /**
     * 退出当前页面
     */
    @Override
    public void killMyself() {
        // Guards against a call after detach, when getActivity() returns null.
        if (getActivity() != null)
            getActivity().finish();
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtil.bindLifecycle(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens with the view rather than in onDestroy, because bindings point into
        // the view that is being destroyed.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;

        // Mirrors the registration in onViewCreated, so each view lifetime has exactly one
        // register and one unregister per enabled flag.
        if (useEventBus() || useStickyEventBus())
            EventBus.getDefault().unregister(this);//取消注册
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    /**
     * 跳转调用
     *
     * @param itemBean
     */
    public void typeJump(PartListBean itemBean) {
        // "text", "dict" and "matter" open AskDetailActivity with the id and key. "classic" passes
        // the whole bean to InfomationActivity, and "study" starts PlayActivity with an "id"
        // extra. Other keys do nothing.
        switch (itemBean.getTypes().getKey()) {
            case "text":
                AskDetailActivity.launcherActivity(mActivity, itemBean.getId(),itemBean.getTypes().getKey());
                break;
            case "dict":
                AskDetailActivity.launcherActivity(mActivity, itemBean.getId(),itemBean.getTypes().getKey());

                break;
            case "matter":
                // Logs under the tag "image" as id, then "===", then the key.
                Log.i("image", itemBean.getId()+"===" +itemBean.getTypes().getKey());
                AskDetailActivity.launcherActivity(mActivity, itemBean.getId(),itemBean.getTypes().getKey());
                break;
            case "classic":
                InfomationActivity.launcherActivity(mActivity, itemBean);
                break;
            case "study":
                Intent intent = new Intent(mActivity, PlayActivity.class);
                intent.putExtra("id", itemBean.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Same shape as BaseActivity's version, but onError first checks for an expired login before
     * showing the message.
     */
    public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onError(Throwable t) {
            if (t instanceof ApiException) {
                // TextUtils.equals compares safely when getCode() is null. Code "2" clears the
                // device fields in LoginSP, the user info, token and user type in UserInfoStore,
                // and the login line in MySharedPreferences.
                if (TextUtils.equals(((ApiException) t).getCode(), "2")) {
                    showMessage("请重新登录");
                    LoginSP.getInstance().setDevice_id("");
                    LoginSP.getInstance().setDevice_name("");
                    LoginSP.getInstance().setProduct_id("");
                    UserInfoStore.getInstance().clearUserInfo();
                    UserInfoStore.getInstance().setToken("");
                    UserInfoStore.getInstance().setUserType("");
                    MySharedPreferences.getInstance(getActivity()).setLoginLine("");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK makes LoginActivity the root of a fresh
                    // task and removes the existing activities, so Back cannot return to logged-in
                    // screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            }
            // Runs for every error, including after the login redirect, so a code "2" error shows
            // "请重新登录" and then the exception's own message.
            showMessage(t.getMessage());
        }

    }

}
