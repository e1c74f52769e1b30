package com.caldelia.location.adapter;

import android.content.Context;

import com.caldelia.location.bean.CollectBean;

import java.util.List;

/**
 * 提问收藏列表，行样式与书籍收藏相同。
 */
public class CollectQuestionAdapter extends CollectBookAdapter {

    public CollectQuestionAdapter(Context context, List<CollectBean> list) {
        super(context, list);
    }
}
