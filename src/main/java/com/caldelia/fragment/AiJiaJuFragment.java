/*
 * Embeds an SDK-supplied web view that shows a smart-home device list, once the user's account is
 * linked. initData calls accountLink. If the account manager is already logged in, the web
 * fragment loads at once. Otherwise the stored user id and token are linked first, and on success
 * a worker thread sends message 1 to the handler, which then calls loadH5Fragment. Butter Knife
 * binds the back, title and root views in onCreateView and releases them in onDestroyView. The
 * back button asks the embedded page to go back.
 */
package com.caldelia.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.dca.DcaSdk;
import com.quavador.dca.web.WebType;
import com.quavador.dca.web.WebViewFragment;
import com.quavador.dca.web.WebViewParam;
import com.quavador.dui.account.AccountListener;
import com.quavador.dui.account.AccountManager;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.base.BaseFragment;
import com.prirario.cn.R;

public class AiJiaJuFragment extends BaseFragment implements OnItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Null until loadH5Fragment gets a fragment from the SDK; handleGoBack does nothing while it
     * is null.
     */
    private WebViewFragment mjiajuFragment;
    private WebType mWebType;
    private String mProductId = "YOUR_PRODUCT_ID";

    @Override
    protected void initView() {
        // mWebType is assigned only here, so loadH5Fragment always builds the branch that carries
        // the productId and alias key.
        mWebType = WebType.SMARTHOME_DEVICE_LIST;
        mProductId = "YOUR_PRODUCT_ID";
        setTitles(mWebType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after super.onCreateView has inflated the layout. The returned
        // Unbinder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void addOnClick() {
    }

    @Override
    protected void initData() {
        accountLink();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.aijiaju_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the back click listener; a second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Builds the web parameters, asks the SDK for a fragment, and places it in
     * jiajucontent_layout. If the SDK returns null, it returns without changing the screen.
     */
    private void loadH5Fragment() {

        WebViewParam mWebViewParam = null;
        if (mWebType == WebType.SMARTHOME_DEVICE_LIST) {
            mWebViewParam = new WebViewParam.Builder().
                    productId(mProductId). //设置productId
                    aliasKey("prod").
                    webType(WebType.SMARTHOME_DEVICE_LIST).
                    build();
        } else {
            mWebViewParam = new WebViewParam.Builder().
                    webType(WebType.SMARTHOME_DEVICE_LIST).
                    build();
        }

        mjiajuFragment = DcaSdk.getDcaWebViewFragment(mWebViewParam);
        if (mjiajuFragment == null) {
            return;
        }
        mjiajuFragment.setListener(new MyFragmentListener());
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.replace(R.id.jiajucontent_layout, mjiajuFragment);
        // Lets the replace commit even after the activity has saved its state; in that case the
        // change may not survive a state restore.
        transaction.commitAllowingStateLoss();
        transaction.show(mjiajuFragment);
    }


    private void setTitles(WebType webType) {
        mTitle.setText(webType.getName());
    }


    /**
     * The back arrow is made visible only when the embedded page actually went back; otherwise
     * nothing changes.
     */
    private void handleGoBack() {
        if (mjiajuFragment == null || !mjiajuFragment.goBack())
            return;
        back.setVisibility(View.VISIBLE);

    }

    @Override
    public void onItemClick(int position) {

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                handleGoBack();
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether the web view can load now or needs account linking first. When the manager
     * is already logged in, no link call is made.
     */
    private void accountLink() {
        if (AccountManager.getInstance().isLogined()) {
            loadH5Fragment();
            Log.e("已经登录过===", "智能家居");
        } else {
            Log.e("已经登录过123===", "智能家居");
            String userId = String.valueOf(UserInfoStore.getInstance().getId());
            String token = UserInfoStore.getInstance().getToken();
            String linkSecret = "YOUR_LINK_SECRET";
            // Linking is attempted only when user id, token and secret are all non-empty;
            // otherwise the web view is never loaded.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(linkSecret)) {
                AccountManager.getInstance().linkAccount(
                        userId, token, linkSecret, new AccountListener() {

                            @Override
                            public void onSuccess() {
                                Log.e("123", "登录成功");
                                // The linked user id is recorded globally before the load is
                                // triggered.
                                GlobalInfo.setCurrentUserId("" + AccountManager.getInstance().getUserId());
                                // A Thread may be started only once, so this relies on onSuccess
                                // running at most once per fragment instance.
                                thread.start();
                            }

                            @Override
                            public void onError(int code, String error) {
                                Log.e("AiJiaJuFragment", "linkAccount onError : " + code + " " + error);
                                final String message = code + ": " + error;
                                // The toast is posted through the handler rather than shown from
                                // the callback; the activity check skips it if the fragment has
                                // been detached.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
            }
        }
    }

    /**
     * Mirrors page title changes onto the host activity's title; page errors are only logged.
     */
    class MyFragmentListener implements WebViewFragment.WebViewFragmentListener {

        @Override
        public void onTitleChange(String title) {
            Log.i(SimpleClickListener.TAG, "onTitleChange : " + title);
            getActivity().setTitle(title);
        }

        @Override
        public void onError(int errorCode, String description) {
            Log.i(SimpleClickListener.TAG, "onError : " + errorCode);
        }
    }


    /**
     * Created without an explicit looper, so it runs on the thread that built the fragment. Only
     * message code 1 does anything, loading the web fragment; other codes are ignored.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadH5Fragment();
                    break;
            }
        }
    };

    /**
     * Does no work itself beyond sending message 1, which hands the load back to the handler's
     * thread.
     */
    final Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    });

}
