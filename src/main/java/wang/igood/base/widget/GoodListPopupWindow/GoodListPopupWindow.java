/*
 * Shows a selectable list of PopupItemInfo rows in a popup over a dimmed background and reports
 * the selected row to a caller's listener. Callers first call the public init, which builds the
 * data-change callback and then the views, and then call show, which sizes the popup to a parent
 * view and places it above an anchor view. Each row reports a selection change through the shared
 * IDataChangeListener, which replaces the adapter data and calls back with the first selected
 * item. Touches that reach the container outside the list dismiss the popup.
 */
package wang.igood.base.widget.GoodListPopupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.List;

import wang.igood.base.R;
import wang.igood.base.adapter.DefaultAdapter;
import wang.igood.base.handler.IDataChangeListener;

public class GoodListPopupWindow extends PopupWindow {

    private List<PopupItemInfo> items;
    private DefaultAdapter<PopupItemInfo> adapter;
    private IDataChangeListener dataChangeListener;
    private Context context;
    private View contentView;

    private OnPopupItemClickListener onPopupItemClickListener;

    public interface OnPopupItemClickListener {
        /**
         * Receives the index of the selected row and its PopupItemInfo.
         */
        void OnItemClick(int position, Object good);
    }

    public void init(final List<PopupItemInfo> items, final OnPopupItemClickListener onPopupItemClickListener, Context context) {
        this.onPopupItemClickListener = onPopupItemClickListener;
        // The callback must exist before the private init runs, because the adapter is built with
        // it there and passes it to every row.
        dataChangeListener = new IDataChangeListener() {
            @Override
            public void onDataChange(Object data) {
                // The data is the full list a row sends after changing selection flags.
                GoodListPopupWindow.this.items = (List<PopupItemInfo>) data;
                adapter.setData(GoodListPopupWindow.this.items);
                adapter.notifyDataSetChanged();
                int len = GoodListPopupWindow.this.items.size();

                // Only the first selected item is reported; if the change left nothing selected,
                // the listener is not called.
                for(int i = 0; i < len; i ++) {
                    if(GoodListPopupWindow.this.items.get(i).isSelected() == true) {
                        onPopupItemClickListener.OnItemClick(i, GoodListPopupWindow.this.items.get(i));
                        break;
                    }
                }
            }
        };
        init(items, context, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void init(List<PopupItemInfo> items, Context context, int height) {
        this.items = items;
        this.context = context;
        RelativeLayout contentView = new RelativeLayout(context);
        contentView.setBackgroundResource(android.R.color.transparent);

        ListView listView = new ListView(context);
        // The list has a fixed height of 350 dp and is pinned to the container's bottom.
        RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((dip2px(context, 350))));
        listViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        listView.setDividerHeight(1);
        contentView.addView(listView, listViewParams);

        adapter = new DefaultAdapter<PopupItemInfo>(R.layout.cell_popupitem, dataChangeListener, context);
        adapter.setData(this.items);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        contentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setAnimationStyle(R.style.popwin_anim_style);
        setContentView(contentView);
        // Alpha 150 of 255 gives a semi-transparent black that dims what lies behind the popup.
        setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        setOutsideTouchable(true);
        // A focusable popup takes key events, so the back key can dismiss it.
        setFocusable(true);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch once the popup is dismissed.
                dismiss();
                return true;
            }
        });

        contentView.setClickable(true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View parent, View view) {
        // The popup copies the parent's current size, so the parent must already be laid out.
        this.setWidth(parent.getWidth());
        this.setHeight(parent.getHeight());

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centers the popup horizontally on the anchor; an anchor at x 440 and width 200 with a
        // 1080-wide popup gives 440 + 100 - 540 = 0.
        int x = location[0] + view.getWidth()/2 - this.getWidth()/2;
        // Places the popup's bottom edge at the anchor's top edge.
        int y = location[1] - this.getHeight();
        this.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, so 350 dp at density 3.0 gives 1050.5 and then
        // 1050.
        return (int) (dpValue * scale + 0.5f);
    }
}
