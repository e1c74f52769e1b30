/*
 * Shows Bluetooth scan results as a selectable list of device names. update merges a batch of
 * ScanResults into the adapter's own list: it refreshes entries that match a stored one, appends
 * the rest, then redraws every row. Tapping a row marks it selected, reports its BluetoothDevice
 * to the listener and redraws, so only that row uses the highlight color. clean empties the list
 * and clears the selection.
 */
package com.caldelia.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.companionapp.sdk.netconfig.scan.ScanResult;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceListAdapter extends RecyclerView.Adapter<BleDeviceListAdapter.ViewHolder> {

    private static final String TAG = "BleDeviceListAdapter";

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * -1 means no row is selected, because it never equals a valid position.
     */
    private int mSelectedPos = -1;
    private OnItemClickListener mListener;

    private final ArrayList<ScanResult> mList = new ArrayList<>();

    public BleDeviceListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void clean() {
        mList.clear();
        mSelectedPos = -1;
        notifyDataSetChanged();
    }

    /**
     * Linear search with ScanResult.matches. Returns the first stored entry that matches, or null
     * if none does.
     */
    private ScanResult findDevice(ScanResult result) {
        for (ScanResult info : mList) {
            if (info.matches(result)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Updates entries in place so a known device keeps its position. Example: stored [A, B],
     * incoming [B', C]. B's name, address, rssi and device are overwritten from B', and C is
     * appended, giving [A, B, C]. A second match within the same batch updates the entry added
     * earlier.
     */
    public void update(List<ScanResult> list) {
        for (ScanResult result : list) {
            ScanResult originResult = findDevice(result);
            if (originResult == null) {
                mList.add(result);
            } else {
                originResult.setName(result.getName());
                originResult.setAddress(result.getAddress());
                originResult.setRssi(result.getRssi());
                originResult.setBluetoothDevice(result.getBluetoothDevice());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.adapter_ble_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BluetoothDevice dev = mList.get(position).getBluetoothDevice();

        // The selected row gets one text color and every other row another. Both colors are set on
        // each bind because holders are recycled.
        if (position == mSelectedPos) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.name.measure(w, h);
            if (dev.getName() != null) {
                holder.name.getPaint().measureText(dev.getName());
            }
            holder.name.setTextColor(Color.parseColor("#2C5CC8"));
        } else {
            holder.name.setTextColor(Color.parseColor("#676767"));
        }
        holder.name.setText(dev.getName());
        // Replaces the row view's id with its position.
        holder.item_ble.setId(position);
        // The listener captures the position and device from this bind. notifyDataSetChanged
        // rebinds every row, so the previous selection loses its color.
        holder.item_ble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPos = position;
                mListener.onItemClick(dev);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BluetoothDevice dev);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public View view;
        public RelativeLayout item_ble;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view
                    .findViewById(R.id.seond_recyclerView_item);
            this.view = (View) view
                    .findViewById(R.id.seond_recyclerView_view);
            item_ble = view.findViewById(R.id.item_ble);
        }
    }
}
