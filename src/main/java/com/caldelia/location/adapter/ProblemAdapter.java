package com.caldelia.location.adapter;

import com.caldelia.location.R;
import com.caldelia.location.bean.ProblemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Common questions list: one title per row; the answer opens in ProblemDetailActivity.
 */
public class ProblemAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {

    public ProblemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
