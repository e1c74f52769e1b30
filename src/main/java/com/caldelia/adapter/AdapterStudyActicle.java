/*
 * Shows article entries in the item_play layout. Each row's title is the chapter and title joined
 * by a space, and its date comes from the creation time.
 */
package com.caldelia.adapter;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.entity.StudyActicleEntity;
import com.prirario.cn.R;

public class AdapterStudyActicle extends BaseQuickAdapter<StudyActicleEntity.ArticlesBean.DataBean, BaseViewHolder> {
    public AdapterStudyActicle() {
        super(R.layout.item_play);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyActicleEntity.ArticlesBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getChapter() + " " + item.getTitle());
        // create_time is multiplied by 1000 because it is treated as seconds while millis2String
        // expects milliseconds; the result is formatted as year-month-day.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreate_time() * 1000, "yyyy-MM-dd"));
    }
}
