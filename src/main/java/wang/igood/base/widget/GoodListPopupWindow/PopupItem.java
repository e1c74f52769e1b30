/*
 * Binds one PopupItemInfo to a row view with an icon, title, description and check box, and keeps
 * a single selection across the list. resetCell stores the item, the shared list and the listener
 * and fills the views. The check box and a row click both lead to onItemClick, which clears every
 * item's flag, sets this item's flag and hands the whole list to the listener so the popup can
 * refresh.
 */
package wang.igood.base.widget.GoodListPopupWindow;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wang.igood.base.R;
import wang.igood.base.adapter.cell.BaseCell;
import wang.igood.base.handler.IDataChangeListener;

public class PopupItem extends BaseCell<PopupItemInfo> {
    private ImageView thumbView;
    private TextView thumbName;
    private TextView describ;
    private CheckBox selected;

    private List<PopupItemInfo> data;
    private PopupItemInfo popupItemInfo;
    private IDataChangeListener dataChangeListener;
    private int position;

    public PopupItem(Context context) {
        super(context);
    }

    public PopupItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PopupItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initView() {
        // resetCell writes to these views, so they must be found before a row is bound.
        thumbView = findViewById(R.id.cell_popupitem_thumb);
        thumbName = findViewById(R.id.cell_popupitem_thumb_name);
        describ = findViewById(R.id.cell_popupitem_thumb_desc);
        selected = findViewById(R.id.cell_popupitem_selected);
    }

    @Override
    public void config() {
        selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onItemClick(isChecked);
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row toggles the item's current selection.
                onItemClick(!popupItemInfo.isSelected());
            }
        });
    }

    @Override
    public void resetCell(PopupItemInfo popupItemInfo, List<PopupItemInfo> items, IDataChangeListener dataChangeListener) {
        this.popupItemInfo = popupItemInfo;
        this.data = items;
        this.dataChangeListener = dataChangeListener;
        // Loads the icon at 100 by 100 through the manager's shared loader, so shareInstance must
        // have been called first.
        GoodListPopupWindowManager.getUiImageLoader().displayImage(getContext(), popupItemInfo.getIcon(), thumbView, null, 100, 100);
        thumbName.setText(popupItemInfo.getTitle());
        describ.setText(popupItemInfo.getDesc());
        // popupItemInfo is already updated above, so if this fires the check listener, onItemClick
        // sees no change and reports nothing.
        selected.setChecked(popupItemInfo.isSelected());
        // The tag must hold this row's Integer position, or the cast fails.
        position = (Integer) getTag();
    }

    private void onItemClick(boolean isChecked) {
        // For items A (selected) and B, tapping B clears both flags, sets B and sends the list.
        // Unchecking B clears everything, so the listener finds no selection.
        if(popupItemInfo.isSelected() != isChecked) {
            for(PopupItemInfo pItemInfo : data) {
                pItemInfo.setSelected(false);
            }
            popupItemInfo.setSelected(isChecked);
            data.set(position, popupItemInfo);
            dataChangeListener.onDataChange(data);
        }
    }
}
