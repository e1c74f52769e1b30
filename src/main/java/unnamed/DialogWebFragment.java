/*
 * Shows a web page in the base web-view fragment and reports load errors through the base's
 * listener. newInstance passes the WebViewParam in the arguments bundle. onCreateView installs the
 * error-forwarding client and loads the page only when both a user id and a product id are
 * present, so a missing id leaves only a toast.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.quavador.dca.web.CustomWebview;
import com.quavador.dca.web.WebViewFragment;
import com.quavador.dca.web.WebViewParam;

public class DialogWebFragment extends WebViewFragment {

    public static DialogWebFragment newInstance(WebViewParam params) {
        DialogWebFragment fragment = new DialogWebFragment();
        Bundle args = new Bundle();
        args.putSerializable("webViewParam", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This must run after super.onCreateView, because webView exists only once the base has
        // built it.
        webView.setWebViewClient(new DialogWebViewClient(getActivity()));
        // Both ids must be non-null and non-empty. If either check fails, the login toast is shown
        // instead of loading.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(productId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
        } else {
            loadPage(params.getWebType());
        }
        return view;
    }

    class DialogWebViewClient extends CustomWebview.CustomWebViewClient {
        public DialogWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("DialogFragment", "onReceivedError : " + errorCode + " " + description);
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onError(errorCode, description);
            }
        }
    }
}
