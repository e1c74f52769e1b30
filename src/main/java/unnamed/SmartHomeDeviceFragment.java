package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.quavador.dca.web.CustomWebview;
import com.quavador.dca.web.WebViewFragment;
import com.quavador.dca.web.WebViewParam;

/**
 * Web fragment for the smart-home device list page. Like DialogWebFragment it needs a user id and
 * a product id, and reports load errors to the fragment's listener.
 */
public class SmartHomeDeviceFragment extends WebViewFragment {

    public static SmartHomeDeviceFragment newInstance(WebViewParam params) {
        SmartHomeDeviceFragment fragment = new SmartHomeDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("webViewParam", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webView.setWebViewClient(new SmartHomeWebViewClient(getActivity()));
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(productId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
        } else {
            loadPage(params.getWebType());
        }
        return view;
    }

    class SmartHomeWebViewClient extends CustomWebview.CustomWebViewClient {
        public SmartHomeWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onError(errorCode, description);
            }
        }
    }
}
