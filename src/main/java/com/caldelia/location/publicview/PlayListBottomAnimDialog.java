package com.caldelia.location.publicview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caldelia.entity.StudyArticleDetail;
import com.caldelia.location.adapter.MusicAdapter;
import com.caldelia.location.mvp.view.ButtomDialogView;

import java.util.List;

/**
 * 底部滑出的播放列表，当前播放项高亮。通过 musicAdapter 设置点击监听。
 */
public class PlayListBottomAnimDialog extends ButtomDialogView {

    public MusicAdapter musicAdapter;

    public PlayListBottomAnimDialog(Context context) {
        this(context, new RecyclerView(context));
    }

    private PlayListBottomAnimDialog(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, true, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        musicAdapter = new MusicAdapter(context);
        recyclerView.setAdapter(musicAdapter);
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
    }

    public void setData(List<StudyArticleDetail.ListBean> list, int position) {
        musicAdapter.setData(list, position);
    }

    public void set_postion(int position) {
        musicAdapter.setSelectPosition(position);
    }
}
