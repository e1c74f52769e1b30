package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quavador.dca.web.WebViewFragment;
import com.quavador.dca.web.WebViewParam;
import com.quavador.dui.account.AccountManager;

/**
 * Web fragment that loads its page (the skill store) only for a logged-in account; otherwise it
 * shows the login toast.
 */
public class LoginCheckedWebFragment extends WebViewFragment {

    public static LoginCheckedWebFragment newInstance(WebViewParam params) {
        LoginCheckedWebFragment fragment = new LoginCheckedWebFragment();
        Bundle args = new Bundle();
        args.putSerializable("webViewParam", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!AccountManager.getInstance().isLogined()) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
        } else {
            loadPage(params.getWebType());
        }
        return view;
    }
}
