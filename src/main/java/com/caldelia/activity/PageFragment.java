package com.caldelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldelia.location.util.MySharedPreferences;
import com.prirario.cn.R;

/**
 * One page of a paged sequence; its layout and position come from the arguments.
 */
public class PageFragment extends Fragment {
    private View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //在fragment创建视图的onCreateView方法中，需要获得在启动fragment时传入的参数
        Bundle arguments = getArguments();
        // Arguments must be set before the view is created; getInt gives 0 for a missing key.
        int index = arguments.getInt("index");
        int layoutId = arguments.getInt("layoutId");//获得传进来的layout的id
        int count = arguments.getInt("count");

        rootView = inflater.inflate(layoutId, null);

        // Only the last page, e.g. index 2 of count 3, wires id_ok, so that layout must contain
        // it.
        if (index == count - 1) {
            rootView.findViewById(R.id.id_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before going to login, and the host activity is finished
                    // so Back does not return here.
                    MySharedPreferences.getInstance(getActivity()).setLoginLine("1");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();

                }

            });
        }
        return rootView;
    }
}
