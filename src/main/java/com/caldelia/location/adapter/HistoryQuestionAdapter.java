package com.caldelia.location.adapter;

import android.content.Context;

import com.caldelia.entity.HistoryBook;

import java.util.List;

/**
 * 提问记录列表，行样式与播放记录相同。
 */
public class HistoryQuestionAdapter extends HistoryBookAdapter {

    public HistoryQuestionAdapter(Context context, List<HistoryBook> list) {
        super(context, list);
    }
}
