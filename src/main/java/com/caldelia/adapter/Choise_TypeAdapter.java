package com.caldelia.adapter;

import android.content.Context;

import com.caldelia.entity.FuWuTypeModel;

import java.util.List;

/**
 * 一级服务类型列表，行的显示与点击同 Zi_TypeAdapter。
 */
public class Choise_TypeAdapter extends Zi_TypeAdapter {

    public Choise_TypeAdapter(Context context, List<FuWuTypeModel.FuwuType> datas) {
        super(context, datas);
    }
}
