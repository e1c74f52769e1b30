/*
 * Binds a sectioned list in which header entries carry a section bean and data entries wrap a
 * PartListBean. It uses one header layout plus the same two row layouts as the flat list. Header
 * rows show the section title and description, and getType turns the header key into a background.
 * Data rows load a rounded cover, set the title, and fill either the study fields or an ask count
 * by view type. Headers register item_head and rows register iv_play and item_data, so a
 * child-click handler set on the adapter receives clicks from both.
 */
package com.caldelia.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.entity.FindSectionMultipleItem;
import com.caldelia.entity.PartListBean;
import com.prirario.cn.R;

public class AdapterSectionMultipleItem extends BaseSectionMultiItemQuickAdapter<FindSectionMultipleItem, BaseViewHolder> {

    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    public AdapterSectionMultipleItem() {
        // Entries that report themselves as headers use item_find_head and are bound in
        // convertHead; all other entries go through convert with the type layouts registered
        // below.
        super(R.layout.item_find_head, null);
        addItemType(1, R.layout.item_find_study);
        addItemType(2, R.layout.item_find_ask);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FindSectionMultipleItem item) {
        helper.setText(R.id.tv_title, item.secBean.getTitle());
        helper.setText(R.id.tv_desc, item.secBean.getDesc());
        // item.header holds a type key here. For example, "matter" maps to 2 and gives a white
        // background, and "study" maps to 1 and gives the find-head drawable. An unmatched key
        // maps to 0, so the background is not set and a recycled view keeps its previous one.
        switch (getType(item.header)) {
            case 1:
                helper.itemView.setBackgroundResource(R.drawable.shape_item_head_find_bg);
                break;
            case 2:
                helper.itemView.setBackgroundResource(R.color.white);
                break;
        }
        helper.addOnClickListener(R.id.item_head);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindSectionMultipleItem item) {
        // Data rows read every value from the wrapped bean, so partListBean must be non-null for
        // any non-header entry.
        final PartListBean item1 = item.partListBean;
        Glide.with(helper.itemView).load(item1.getCovers().getFull()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item1.getTitle());
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_desc, item1.getDesc());
                helper.setText(R.id.tv_tag, item1.getTypes().getValue());
                helper.setTextColor(R.id.tv_tag, getTypeColor(item1.getTypes().getKey()));
                helper.setBackgroundRes(R.id.tv_tag, getTypeBg(item1.getTypes().getKey()));
                helper.setText(R.id.tv_author, item1.getAuthor());
                helper.setText(R.id.tv_play_count, item1.getBrowse() + "");
                // The play icon is visible only when getUseAudio returns a non-null value.
                helper.setVisible(R.id.iv_play, item1.getUseAudio() != null);
                break;
            case 2:
                helper.setText(R.id.tv_ask_count, item1.getBrowse() + "人在问");
                break;
        }
        // Unlike in the flat list adapter, these registrations sit outside the switch, so both row
        // types register iv_play and item_data.
        helper.addOnClickListener(R.id.iv_play);
        helper.addOnClickListener(R.id.item_data);
    }

    /**
     * Uses the same key-to-colour table as the flat list: an unknown key gives 0, and a null key
     * throws.
     */
    private int getTypeColor(String key) {
        switch (key) {
            case "dict":
                return ContextCompat.getColor(mContext, R.color.dict_color);
            case "study":
                return ContextCompat.getColor(mContext, R.color.study_color);
            case "text":
                return ContextCompat.getColor(mContext, R.color.text_color);
            case "classic":
                return ContextCompat.getColor(mContext, R.color.classic_color);
        }
        return 0;
    }

    private int getTypeBg(String key) {
        switch (key) {
            case "dict":
                return R.drawable.shape_item_dict_tag_bg;
            case "study":
                return R.drawable.shape_item_study_tag_bg;
            case "text":
                return R.drawable.shape_item_text_tag_bg;
            case "classic":
                return R.drawable.shape_item_classic_tag_bg;
        }
        return 0;
    }

    /**
     * Groups keys into header styles: "dict" and "matter" give 2; "text", "study" and "classic"
     * give 1; anything else gives 0. A null key throws from the string switch.
     */
    private int getType(String key) {
        switch (key) {
            case "dict":
            case "matter":
                return 2;
            case "text":
            case "study":
            case "classic":
                return 1;
        }
        return 0;
    }
}
