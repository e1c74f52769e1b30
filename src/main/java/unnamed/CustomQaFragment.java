/*
 * Shows a web page in the base web-view fragment and relays the page's titles and load errors
 * outward. newInstance stores the WebViewParam in the arguments bundle. onCreateView lets the base
 * build the view, then installs a chrome client that forwards each page title and a web client
 * that forwards load errors, both to the base's listener. A page loads only when a user id is
 * present; otherwise a long toast asks the user to log in. gotoCreatePage can later point the same
 * web view at a fixed page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.quavador.dca.web.CustomWebview;
import com.quavador.dca.web.WebViewFragment;
import com.quavador.dca.web.WebViewParam;

public class CustomQaFragment extends WebViewFragment {

    /**
     * Params travel in the arguments bundle under "webViewParam", so they survive Android
     * recreating the fragment, which a constructor argument would not.
     */
    public static CustomQaFragment newInstance(WebViewParam params) {
        CustomQaFragment fragment = new CustomQaFragment();
        Bundle args = new Bundle();
        args.putSerializable("webViewParam", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This is set after super.onCreateView because the base creates webView there.
        // listener.onTitleChange receives every title the page reports.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                listener.onTitleChange(title);
            }
        });
        webView.setWebViewClient(new QaWebViewClient(getActivity()));

        // TextUtils.isEmpty treats null and "" alike. In either case nothing is loaded and the
        // returned view stays blank.
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
        } else {
            loadPage(params.getWebType());
        }
        return view;
    }

    public void gotoCreatePage() {
        webView.loadUrl("https://m.storecenter.example/storecenter/cstore?env=prod#/ba/qa/create");
    }

    class QaWebViewClient extends CustomWebview.CustomWebViewClient {

        public QaWebViewClient(Context context) {
            super(context);
        }

        /**
         * The shared client's handling runs first. The error code and description then reach the
         * listener only when one is set.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("CustomQAFragment", "onReceivedError : " + errorCode + " " + description);
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onError(errorCode, description);
            }
        }
    }
}
