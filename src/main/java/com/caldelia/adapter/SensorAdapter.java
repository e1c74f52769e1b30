/*
 * Renders each sensor record as one list row: site name, sensor name, update time, latest value,
 * and a state label whose text and colour follow the record's state code. getView reads the record
 * at a position, fills the row, and wires a history control that starts HistoryDataActivity with
 * the sensor's id and type as extras. The list is held by reference, so count and items reflect it
 * at each call.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelia.activity.HistoryDataActivity;
import com.caldelia.location.bean.SensorSiteBean;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class SensorAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	List<SensorSiteBean> datary;
	String type;
	String []dataArray;
	private Context activity;

	public SensorAdapter(Context context, List<SensorSiteBean> datary) {
		activity=context;
		this.datary = datary;

		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return datary.size();
	}

	@Override
	public Object getItem(int position) {
		return datary.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so any text or colour not set below keeps the
		// layout's default.
		View view = mInflater.inflate(R.layout.sensor_list_item_layout, null);
		final SensorSiteBean data = datary.get(position);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView time = (TextView) view.findViewById(R.id.tv_time);
		TextView sjname = (TextView) view.findViewById(R.id.cgq_id);
		TextView volue = (TextView) view.findViewById(R.id.volue);
		TextView state = (TextView) view.findViewById(R.id.staus_tv);
		TextView key = (TextView) view.findViewById(R.id.value_tv);
		sjname.setText(data.getOreSiteName());
		// An update time of 0 is treated as absent and leaves the time blank instead of formatting
		// the epoch.
		if(data.getUpdateDate()== 0) {
			time.setText("");
		} else{
			time.setText(timestampToString(data.getUpdateDate()));
		}
		title.setText(data.getSensorName());
		// Type 10 shows the newest value alone; every other type gets the unit appended, e.g.
		// "12.5" and "m/s" give "12.5m/s".
		if(data.getSensorType()==10){
			volue.setText(data.getNewestData());
		}else{
			volue.setText(data.getNewestData()+data.getSensorUnit());
		}


        View history = view.findViewById(R.id.history);
        history.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("---",data.getSensorId()+"==="+data.getSensorType());
				Intent intent = new Intent(activity, HistoryDataActivity.class);
				intent.putExtra("sensor_id",data.getSensorId());
				// The type is sent as a string extra, so the receiving screen has to read it as a
				// string.
				intent.putExtra("sensor_type",data.getSensorType()+"");
				activity.startActivity(intent);
			}
		});

		// With show state 0, only code "6" gets a state label; any other code only sets the value
		// caption and leaves the state text as inflated.
		if(data.getShowState() == 0 ){
			if(data.getState().equals("6")){
				if(data.getSitePower() == 1){
					state.setText("失联(断电)");
				}else {
					state.setText("失联");
				}
				state.setTextColor(Color.RED);
				key.setText("失联前");
			}
			else {
				key.setText("实测值");
			}
		}else {
			// Each code is tested separately, but the codes are distinct strings, so at most one
			// branch applies; a code with no branch, such as "8", leaves the inflated state text.
			if(data.getState().equals("0")){
				state.setText("正常");
				state.setTextColor(Color.parseColor("#83d383"));
			}
		if(data.getState().equals("1")){
			state.setText("告警");
			state.setTextColor(Color.BLUE);
		}
		if(data.getState().equals("2")){
			state.setText("提醒告警");
			state.setTextColor(Color.parseColor("#EB8E55"));
		}
			if(data.getState().equals("3")){
				state.setText("重要告警");
				state.setTextColor(Color.parseColor("#993333"));
			}
			if(data.getState().equals("4")){
				state.setText("紧急告警");
				state.setTextColor(Color.RED);
			}
			if(data.getState().equals("5")){
				state.setText("预警未开启");
				state.setTextColor(Color.BLACK);
			}
			// Code "6" also looks at site power: 1 selects the variant label, and the value
			// caption changes as in the show-state-0 path.
			if(data.getState().equals("6")){
				if(data.getSitePower() == 1){
					state.setText("失联(断电)");
				}else {
					state.setText("失联");
				}
			state.setTextColor(Color.RED);
				key.setText("失联前");
			}
			if(data.getState().equals("7")){
				state.setText("反风");
				state.setTextColor(Color.parseColor("#FB7C00"));
			}
			if(data.getState().equals("9")){
				state.setText("偏大");
				state.setTextColor(Color.parseColor("#FB7C00"));
			}
			if(data.getState().equals("10")){
				state.setText("偏小");
				state.setTextColor(Color.parseColor("#FB7C00"));
			}
			if(data.getState().equals("11")){
				state.setText("反风告警");
				state.setTextColor(Color.RED);
			}
			if(data.getState().equals("12")){
				state.setText("偏大告警");
				state.setTextColor(Color.RED);
			}
			if(data.getState().equals("13")){
				state.setText("偏小告警");
				state.setTextColor(Color.RED);
			}
		}

		return view;
	}



	/**
	 * Formats a timestamp given in seconds as "yyyy-MM-dd HH:mm".
	 */
	public static String timestampToString(Integer seconds) {
		// seconds to milliseconds
		long time = seconds * 1000L;
		// The product above is computed in long because of the 1000L literal, so 1,600,000,000
		// seconds does not overflow; a null argument fails on unboxing before this try.
		Timestamp timestamp = new Timestamp(time);
		// Formatting uses the device's default time zone, so 60 seconds gives "1970-01-01 00:01"
		// only where that zone is UTC.
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String date = "";
		try {
			date = sdf.format(timestamp);
			System.out.println(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

}
