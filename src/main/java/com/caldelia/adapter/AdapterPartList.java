/*
 * Binds PartListBean entries into a list that uses two row layouts. Type 1 study rows show a
 * description, a coloured type tag, the author, a browse count and an optional play button; type 2
 * ask rows show an ask count. Both row types load a rounded cover through Glide and set the title.
 * The two private lookups turn the bean's type key into the tag colour and the tag background.
 */
package com.caldelia.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.entity.PartListBean;
import com.prirario.cn.R;

public class AdapterPartList extends BaseMultiItemQuickAdapter<PartListBean, BaseViewHolder> {

    /**
     * Built once and reused for every cover load, so each bind applies the same 10-pixel corner
     * rounding.
     */
    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    public AdapterPartList() {
        // No initial list is passed. The two registrations below map the item type each bean
        // reports to its row layout, so only types 1 and 2 have a layout here.
        super(null);
        addItemType(1, R.layout.item_find_study);
        addItemType(2, R.layout.item_find_ask);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PartListBean item) {
        // This runs for both row types before the switch, so both layouts must contain iv_cover
        // and tv_title.
        Glide.with(helper.itemView).load(item.getCovers().getFull()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_desc, item.getDesc());
                helper.setText(R.id.tv_tag, item.getTypes().getValue());
                // Colour and background come from the same key, so a key outside the four known
                // ones yields colour 0 and resource id 0 together.
                helper.setTextColor(R.id.tv_tag, getTypeColor(item.getTypes().getKey()));
                helper.setBackgroundRes(R.id.tv_tag, getTypeBg(item.getTypes().getKey()));
                helper.setText(R.id.tv_author, item.getAuthor());
                // Appending an empty string turns the browse count into text, because a bare int
                // passed to setText is taken as a string resource id.
                helper.setText(R.id.tv_play_count, item.getBrowse() + "");
                helper.setVisible(R.id.iv_play, item.getUseAudio() != null);
                // Only study rows register a child click on the play icon; ask rows never register
                // it.
                helper.addOnClickListener(R.id.iv_play);
                break;
            case 2:
                helper.setText(R.id.tv_ask_count, item.getBrowse() + "人在问");
                break;
        }
    }

    /**
     * Maps a type key to a resolved colour int through the adapter's context. An unknown key
     * returns 0, and a null key throws NullPointerException from the string switch.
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

    /**
     * Returns a drawable resource id rather than a resolved value, as setBackgroundRes expects;
     * unknown keys give 0.
     */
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
}
