/*
 * Shows a chart screen where the user picks a monitoring site, one of that site's sensors, a
 * period mode (month, day or year) and a time, then fetches curve data and draws it. On start the
 * site list is fetched, the first site becomes the default, and that site's sensors are fetched
 * with the first sensor as the default. The selection lives in the fields sensor_id, sensor_type,
 * unit, show_type and search_time. The bottom dialogs, the spinner and the time pickers write
 * these fields, and the search click reads them. A search checks the selection, requests the data,
 * draws max, min and average lines (one line in day mode) and sets the Y axis according to the
 * sensor type.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldelia.adapter.EasyDeviceAdapter;
import com.caldelia.adapter.EasyJianCeAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.bean.CompositeIndexBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.SensorListBean;
import com.caldelia.location.publicview.ChuanGanQiBottomDialog;
import com.caldelia.location.publicview.JianCeBottomDialog;
import com.caldelia.location.util.LineChartManager;
import com.caldelia.location.util.LocalJsonAnalyzeUtil;
import com.caldelia.location.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//图表数据
public class MainFourFragment extends BaseFragment implements OnRefreshLoadmoreListener, OnItemClickListener{
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    private List<CompositeIndexBean> shanghai;
    private List<CompositeIndexBean> shenzheng;
    private List<CompositeIndexBean> GEM;
    private ConstraintLayout cl_shanghai;
    private View view_shanghai;
    private ConstraintLayout cl_shenzhen;
    private View view_shenzhen;
    private ConstraintLayout cl_gem;
    private View view_gem;
    /**
     * Holds the result of parsing line_chart.json in initDatas; the three series lists above are
     * taken from its GRID0 result.
     */
    private LineChartBean lineChartBean;
    private LineChart lineChart1;
    private LineChartManager lineChartManager1;
    /**
     * Container of the chart, looked up in initViews; it is made visible only after a search
     * returns a non-empty max series.
     */
    RelativeLayout re_lineChart;
    private int pageNo = 1;
    protected int prePage = 100;
    /**
     * Site list filled by getData; the position reported by the site dialog indexes straight into
     * this list, so it must not change while that dialog is open.
     */
    List<EquipmentBean> mData = new ArrayList<>();
    /**
     * Sensors of the currently chosen site, replaced by getDeviceData; the sensor dialog's
     * positions index into it, and an empty list makes the device click show a toast instead of a
     * dialog.
     */
    List<SensorListBean> mDeviceData = new ArrayList<>();
    private List<MaxDataBean> incomeBeanList;
    /**
     * Period mode sent to the server and used to pick the time picker: 1 is month, 2 is day, 0 is
     * year, as mapped by SpinnerSelectedListener.
     */
    int show_type = 1;
    /**
     * An empty string in any of these three fields means nothing is chosen yet; the search click
     * stops with a toast until all three are non-empty.
     */
    String sensor_type = "";
    String sensor_id = "";
    String search_time = "";
    /**
     * Unit label passed to the chart manager; it is overwritten by the first sensor of each loaded
     * sensor list and by a pick in the sensor dialog.
     */
    String unit = "ppm";
    /**
     * A picker is rebuilt on every tap of the time field; it is kept in a field so its own confirm
     * and cancel buttons can call returnData and dismiss on it.
     */
    private TimePickerView pvCustomTime, daytime, yeartime;
    Intent intent;
    private ArrayAdapter<String> adapter;
    /**
     * The order of these labels is the spinner order, and onItemSelected maps each label to a
     * show_type code; position 0 corresponds to the initial show_type of 1.
     */
    private static final String[] showTypeOptions = {"按月", "按日", "按年"};
    Unbinder unbinder;
    @BindView(R.id.Spinner01)
    Spinner spinner;
    @BindView(R.id.location_name)
    TextView mLocationName;
    @BindView(R.id.startime)
    TextView mStartime;
    @BindView(R.id.device)
    TextView mDevice;
    @BindView(R.id.fenlei)
    LinearLayout fenlei;
    @BindView(R.id.show_type)
    TextView mShowType;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets up the title, the mode spinner and the time field, then starts the site fetch and
        // finds the chart views; getData only issues an asynchronous request, so the chart views
        // are looked up before any reply can use them.
        titleRightTv.setVisibility(View.GONE);
        layoutTitleBarTitleTv.setText("图表数据");
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, showTypeOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        spinner.setVisibility(View.VISIBLE);
        getData();
        initDatas();
        initViews();
        mStartime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the picker for the current mode, so the string saved in search_time has
                // the length the search check expects: 7 characters for month, 10 for day and 4
                // for year.
                if (show_type == 1) {
                    MonthTimePicker();
                }
                if (show_type == 2) {
                    initCustomTimePicker();
                }
                if (show_type == 0) {
                    YearTimePicker();
                }

            }
        });
    }

    @OnClick({R.id.location_name, R.id.search, R.id.device})
    public void onViewClicked(View view) {
        // Handles the site, search and device buttons; site and device open selection dialogs, and
        // search validates the selection and draws the chart.
        switch (view.getId()) {
            case R.id.device:
                // With no sensors for the current site, the sensor type is cleared, so a later
                // search stops at the sensor check instead of querying with a stale type.
                if (mDeviceData.size() == 0) {
                    sensor_type = "";
                    ToastUtils.showToast(getActivity(), "暂无传感器可选择");
                    return;
                }
                ChuanGanQiBottomDialog AnimDialog = new ChuanGanQiBottomDialog(
                        getContext());
                AnimDialog.setData(mDeviceData, -1);
                AnimDialog.show();
                // Picking a sensor copies its type, name and unit into the selection state; the
                // position comes from the dialog's adapter and indexes mDeviceData.
                AnimDialog.musicAdapter.setOnItemClickListener(new EasyDeviceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("歌名==", mDeviceData.get(position).getSensorName() +
                                "第几个==" + position);
                        sensor_type = mDeviceData.get(position).getSensorType();
                        mDevice.setText(mDeviceData.get(position).getSensorName());
                        unit = mDeviceData.get(position).getSensorUnit();
                        AnimDialog.dismiss();
                    }
                });

                break;
            case R.id.search:
                // The chart is looked up again and given a fresh manager on every search, so each
                // result is drawn from a new manager rather than added to an earlier one.
                lineChart1 = (LineChart) getActivity().findViewById(R.id.lineChart);
                lineChartManager1 = new LineChartManager(lineChart1);
                // The checks run in the order site, sensor, time, and the first missing value
                // produces the only toast shown.
                if (sensor_id.equals("")) {
                    ToastUtils.showToast(getActivity(), "当前暂无可选监测站点");
                    return;
                }
                if (sensor_type.equals("")) {
                    ToastUtils.showToast(getActivity(), "当前暂无可选传感器");
                    return;
                }
                if (search_time.equals("")) {
                    ToastUtils.showToast(getActivity(), "请选择查询时间");
                    return;
                }
                Log.e("时间长度==", search_time.length() + "");
                // Format check by length: yyyy is 4, yyyy-MM is 7 and yyyy-MM-dd is 10.
                // search_time is not cleared when the spinner changes, so picking a day and then
                // switching to month leaves a 10-character string, which the month check rejects
                // until a month is picked again.
                if (show_type == 0 && search_time.length() > 4) {
                    ToastUtils.showToast(getActivity(), "请正确选择查询时间格式");
                    return;
                }
                if (show_type == 1 && (search_time.length() == 4 || search_time.length() == 10)) {
                    ToastUtils.showToast(getActivity(), "请正确选择查询时间格式");
                    return;
                }
                if (show_type == 2 && (search_time.length() == 4 || search_time.length() == 7)) {
                    ToastUtils.showToast(getActivity(), "请正确选择查询时间格式");
                    return;
                }

                // Requests curve data for the site, sensor type, mode and time; the reply carries
                // max, min and avg series.
                NetWorkManager.getInstance().getService().get_CurveInformation_data(sensor_id, sensor_type, show_type, search_time, "1")
                        .compose(RxUtil.<LineChartBean>handleResultAsync())
                        .as(this.<LineChartBean>bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<LineChartBean>() {
                            @Override
                            public void onSuccess(LineChartBean mLineChartBean) {
                                // An empty max series ends the search with a toast and leaves the
                                // chart container in its previous visibility.
                                if (mLineChartBean.getMax().size() == 0) {
                                    ToastUtils.showToast(getActivity(), "当前传感器查无相关数据");
                                    return;
                                }
                                re_lineChart.setVisibility(View.VISIBLE);
                                incomeBeanList = mLineChartBean.getMax();
                                // The highest point is found with each value truncated to int. For
                                // example, with 3.7, 5.9 and 4.2 it starts at 3, becomes 5 at 5.9
                                // and stays at 5, because 5 is not below 4.2.
                                int max_number = (int) incomeBeanList.get(0).getCurveData();
                                for (int i = 0; i < incomeBeanList.size(); i++) {
                                    if (max_number < incomeBeanList.get(i).getCurveData()) {
                                        max_number = (int) incomeBeanList.get(i).getCurveData();
                                    }
                                }
                                Log.e("最大值", "==" + max_number);
                                // Day mode draws only the max series under a single label and
                                // hides the legend row. The other modes draw max, min and average
                                // in blue, orange and green and show the legend.
                                if (show_type == 2) {
                                    fenlei.setVisibility(View.GONE);
                                    lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                } else {
                                    fenlei.setVisibility(View.VISIBLE);
                                    lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                    lineChartManager1.addLine(mLineChartBean.getMin(), "最低值:", getResources().getColor(R.color.orange));
                                    lineChartManager1.addLine2(mLineChartBean.getAvg(), "平均值", getResources().getColor(R.color.green));
                                }
                                // Each sensor type sets its own Y range; types not listed below
                                // get no setYAxisData call here. For type 1, labelCount maps the
                                // chart's top and bottom pixel rows to values and is clamped to
                                // 2..8, but it is only logged.
                                if (sensor_type.equals("1")) {
                                    Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                                    MPPointD top = transformer.getValuesByTouchPoint(0, 0);
                                    MPPointD bottom = transformer.getValuesByTouchPoint(0, lineChartManager1.lineChart.getHeight());
                                    int labelCount = (int) (top.y - bottom.y);
                                    labelCount = Math.min(8, Math.max(labelCount, 2));
                                    int min_number = 0;
                                    // The lowest point comes from the max series in day mode,
                                    // because only that series is drawn there; in other modes it
                                    // comes from the min series. Each value is truncated to int in
                                    // the same way as the maximum.
                                    if (show_type == 2) {
                                        min_number = (int) mLineChartBean.getMax().get(0).getCurveData();
                                        for (int i = 0; i < mLineChartBean.getMax().size(); i++) {
                                            if (mLineChartBean.getMax().get(i).getCurveData() < min_number) {
                                                min_number = (int) mLineChartBean.getMax().get(i).getCurveData();
                                            }
                                        }
                                    } else {
                                        min_number = (int) mLineChartBean.getMin().get(0).getCurveData();
                                        for (int i = 0; i < mLineChartBean.getMin().size(); i++) {
                                            if (mLineChartBean.getMin().get(i).getCurveData() < min_number) {
                                                min_number = (int) mLineChartBean.getMin().get(i).getCurveData();
                                            }
                                        }
                                    }

                                    Log.e("最小值", "==" + min_number + "最大值==" + max_number + "===几行==" + labelCount);
                                    // These three cases are not exclusive. With a min of 12 and a
                                    // max of 30 the axis runs from 10 to 32 with 5 labels. With a
                                    // min of 2, subtracting 2 gives 0, so the next case also fires
                                    // and sets the same range again. If either value is negative,
                                    // none of the three cases apply.
                                    if (min_number > 0 && max_number > 0) {
                                        min_number = min_number - 2;
                                        lineChartManager1.setYAxisData(max_number+2, min_number, 5);
                                        Log.e("最小值", "进入==" + 3);
                                    }
                                    if (min_number == 0 && max_number > 0) {
                                        min_number = 0;
                                        lineChartManager1.setYAxisData(max_number+2, min_number, 5);
                                        Log.e("最小值", "进入==" + 2);
                                    }
                                    // When every point is zero, a fixed range from 0 to 25 is
                                    // used, so the flat line is not drawn on a zero-height axis.
                                    if (min_number == 0 && max_number == 0) {
                                        lineChartManager1.setYAxisData(25, 0, 5);
                                        Log.e("最小值", "进入==" + 1);
                                    }
                                } else if (sensor_type.equals("2")) {
                                    // For type 2 the same request is issued again and its reply
                                    // redraws the same series; the fixed range below is applied as
                                    // soon as the request is issued, before that reply arrives.
                                    NetWorkManager.getInstance().getService().get_CurveInformation_data(sensor_id, sensor_type, show_type, search_time, "1")
                                            .compose(RxUtil.<LineChartBean>handleResultAsync())
                                            .as(MainFourFragment.this.<LineChartBean>bindLifecycle())
                                            .subscribe(new ErrorHandleSubscriber<LineChartBean>() {
                                                @Override
                                                public void onSuccess(LineChartBean mIncome) {
                                                    if (mIncome.getMax().size() == 0) {
                                                        ToastUtils.showToast(getActivity(), "当前传感器查无相关数据");
                                                        return;
                                                    }
                                                    incomeBeanList = mIncome.getMax();
                                                    if (show_type == 2) {
                                                        lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                    } else {
                                                        lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                        lineChartManager1.addLine(mIncome.getMin(), "最低值:", getResources().getColor(R.color.orange));
                                                        lineChartManager1.addLine2(mIncome.getAvg(), "平均值", getResources().getColor(R.color.green));
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                    super.onError(t);
                                                }
                                            });

                                    // Type 2 uses a fixed range from 0 to 100 with 5 labels,
                                    // whatever the data.
                                    lineChartManager1.setYAxisData(100, 0, 5);
                                } else if (sensor_type.equals("3")) {
                                    Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                                    MPPointD top = transformer.getValuesByTouchPoint(0, 0);
                                    MPPointD bottom = transformer.getValuesByTouchPoint(0, lineChartManager1.lineChart.getHeight());
                                    int labelCount = (int) (top.y - bottom.y);
                                    labelCount = Math.min(8, Math.max(labelCount, 2));
                                    int min_number = 0;
                                    if (show_type == 2) {
                                        min_number = (int) mLineChartBean.getMax().get(0).getCurveData();
                                        for (int i = 0; i < mLineChartBean.getMax().size(); i++) {
                                            if (mLineChartBean.getMax().get(i).getCurveData() < min_number) {
                                                min_number = (int) mLineChartBean.getMax().get(i).getCurveData();
                                            }
                                        }
                                    } else {
                                        min_number = (int) mLineChartBean.getMin().get(0).getCurveData();
                                        for (int i = 0; i < mLineChartBean.getMin().size(); i++) {
                                            if (mLineChartBean.getMin().get(i).getCurveData() < min_number) {
                                                min_number = (int) mLineChartBean.getMin().get(i).getCurveData();
                                            }
                                        }
                                    }

                                    Log.e("最小值", "==" + min_number + "最大值==" + max_number + "===几行==" + labelCount);
                                    // For type 3 the margins are wider: 3 below the minimum and 5
                                    // above the maximum, with 10 labels. For example, a min of
                                    // 1005 and a max of 1020 give an axis from 1002 to 1025.
                                    if (min_number > 0 && max_number > 0) {
                                        min_number = min_number - 3;
                                        lineChartManager1.setYAxisData(max_number + 5, min_number, 10);
                                        Log.e("最小值", "进入==" + 3);
                                    } else if (min_number == 0 && max_number > 0) {
                                        min_number = 980;
                                        lineChartManager1.setYAxisData(max_number + 5, min_number, 10);
                                        Log.e("最小值", "进入==" + 2);
                                    }
                                    // After the previous branch, this case can only match when
                                    // both the minimum and the maximum were zero; it then sets a
                                    // fixed range from 0 to 1000.
                                    if (min_number == 0 && max_number == 0) {
                                        lineChartManager1.setYAxisData(1000, 0, 5);
                                        Log.e("最小值", "进入==" + 1);
                                    }

                                    // Like type 2, type 3 reissues the same request and redraws
                                    // the series when that second reply arrives, after the axis
                                    // range above has been set.
                                    NetWorkManager.getInstance().getService().get_CurveInformation_data(sensor_id, sensor_type, show_type, search_time, "1")
                                            .compose(RxUtil.<LineChartBean>handleResultAsync())
                                            .as(MainFourFragment.this.<LineChartBean>bindLifecycle())
                                            .subscribe(new ErrorHandleSubscriber<LineChartBean>() {
                                                @Override
                                                public void onSuccess(LineChartBean mIncome) {
                                                    if (mIncome.getMax().size() == 0) {
                                                        ToastUtils.showToast(getActivity(), "当前传感器查无相关数据");
                                                        return;
                                                    }
                                                    incomeBeanList = mIncome.getMax();
                                                    if (show_type == 2) {
                                                        lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                    } else {
                                                        lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                        lineChartManager1.addLine(mIncome.getMin(), "最低值:", getResources().getColor(R.color.orange));
                                                        lineChartManager1.addLine2(mIncome.getAvg(), "平均值", getResources().getColor(R.color.green));
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                    super.onError(t);
                                                }
                                            });
                                } else if (sensor_type.equals("4")) {
                                    // Types 4 and 5 start the axis at zero and add 5 or 10 above
                                    // the truncated maximum.
                                    lineChartManager1.setYAxisData(max_number + 5, 0, 5);
                                } else if (sensor_type.equals("5")) {
                                    lineChartManager1.setYAxisData(max_number + 10, 0, 5);
                                } else if (sensor_type.equals("9")) {
                                    // Type 9 uses an axis symmetric around zero: a maximum of 7
                                    // gives a range from -8 to 8.
                                    lineChartManager1.setYAxisData(max_number + 1, -max_number-1, 5);
                                } else if (sensor_type.equals("10")) {
                                    lineChartManager1.setYAxisData(400, 0, 5);
                                }
                                // The marker view is attached after the axis has been set, for
                                // every sensor type, including the types that get no axis call.
                                lineChartManager1.setMarkerView(getActivity());
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
                break;
            case R.id.location_name:
                // With no sites, sensor_id is cleared so a later search stops at the site check.
                if (mData.size() == 0) {
                    sensor_id = "";
                    ToastUtils.showToast(getActivity(), "暂无监测站可选择");
                    return;
                }
                JianCeBottomDialog playListBottomAnimDialog = new JianCeBottomDialog(
                        getContext());
                playListBottomAnimDialog.setData(mData, -1);
                playListBottomAnimDialog.show();
                playListBottomAnimDialog.musicAdapter.setOnItemClickListener(new EasyJianCeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("歌名==", mData.get(position).getEquipmentName() +
                                "第几个==" + position);
                        // Choosing a site stores its sensor id and reloads that site's sensors.
                        // The reply then resets sensor_type, unit and the device label to the
                        // first sensor, or clears them if the site has none.
                        mLocationName.setText(mData.get(position).getOreSiteName());
                        sensor_id = mData.get(position).getSensorId();
                        getDeviceData(mData.get(position).getOreSiteId(), mData.get(position).getSensorId());
                        playListBottomAnimDialog.dismiss();
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Reads the bundled line_chart.json into a LineChartBean and pulls three composite-index
        // lists out of its GRID0 result.
        lineChartBean = LocalJsonAnalyzeUtil.JsonToObject(getActivity(), "line_chart.json", LineChartBean.class);
        shanghai = lineChartBean.getGRID0().getResult().getCompositeIndexShanghai();
        shenzheng = lineChartBean.getGRID0().getResult().getCompositeIndexShenzhen();
        GEM = lineChartBean.getGRID0().getResult().getCompositeIndexGEM();
    }

    private void initViews() {
        // These views are looked up through the activity rather than through this fragment's root,
        // so they are found only if the layout is already part of the activity's view tree when
        // initView runs.
        re_lineChart = (RelativeLayout) getActivity().findViewById(R.id.re_lineChart);
        lineChart1 = (LineChart) getActivity().findViewById(R.id.lineChart);
        lineChartManager1 = new LineChartManager(lineChart1);
        cl_shanghai = (ConstraintLayout) getActivity().findViewById(R.id.cl_shanghai);
        view_shanghai = getActivity().findViewById(R.id.view_shanghai);
        cl_shanghai.setOnClickListener(listener);

        cl_shenzhen = (ConstraintLayout) getActivity().findViewById(R.id.cl_shenzhen);
        view_shenzhen = getActivity().findViewById(R.id.view_shenzhen);
        cl_shenzhen.setOnClickListener(listener);

        cl_gem = (ConstraintLayout) getActivity().findViewById(R.id.cl_gem);
        view_gem = getActivity().findViewById(R.id.view_gem);
        cl_gem.setOnClickListener(listener);
    }

    public void getData() {

        // Fetches the sites for the stored defend id. On a non-empty reply the first site becomes
        // the default, the old sensor list is emptied and that site's sensors are requested.
        NetWorkManager.getInstance().getService().AllSite_list(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<List<EquipmentBean>>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> mData2) {
                        Log.e("数组==123..---", mData2.size() + "");

                        // An empty reply only changes the label: mData and sensor_id keep whatever
                        // an earlier load left in them.
                        if (mData2.size() == 0) {
                            mLocationName.setText("暂无监测设备");
                        } else {
                            // The list is cleared before it is refilled, so repeated loads replace
                            // the site list instead of appending to it.
                            mData.clear();
                            mData.addAll(mData2);

                            mLocationName.setText(mData.get(0).getOreSiteName());

                            mDeviceData.clear();
                            sensor_id = mData.get(0).getSensorId();
                            getDeviceData(mData.get(0).getOreSiteId(), mData.get(0).getSensorId());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error only the label changes; earlier site data and sensor_id stay as
                        // they were.
                        mLocationName.setText("暂无监测设备");
                    }
                });
    }

    /**
     * The sensor_id parameter shadows the field of the same name and is only forwarded to the
     * server; the selection field is set by the callers.
     */
    public void getDeviceData(String ore_site_id, String sensor_id) {
        NetWorkManager.getInstance().getService().findAllSensors(ore_site_id, sensor_id)
                .compose(RxUtil.<List<SensorListBean>>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<SensorListBean>>() {
                    @Override
                    public void onSuccess(List<SensorListBean> mDeviceData2) {
                        // An empty reply clears the list, so the sensor dialog shows its "none"
                        // toast. sensor_type is cleared so a later search stops at the sensor check.
                        if (mDeviceData2.size() == 0) {
                            mDevice.setText("暂无传感器");
                            mDeviceData.clear();
                            sensor_type = "";
                        } else {
                            // The first sensor in the reply becomes the default selection, which
                            // gives search a type, a unit and a label without opening the dialog.
                            Log.i("当前数据大小", "==" + mDeviceData2.size());
                            mDeviceData.clear();
                            mDeviceData.addAll(mDeviceData2);
                            unit = mDeviceData.get(0).getSensorUnit();
                            sensor_type = mDeviceData.get(0).getSensorType();
                            mDevice.setText(mDeviceData.get(0).getSensorName());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error only the label changes; mDeviceData and sensor_type keep their
                        // previous values, so a search can still run with the old sensor.
                        mDevice.setText("暂无传感器");
                    }
                });
    }

    /**
     * 自定义日期选择器 按日
     **/
    private void initCustomTimePicker() {

        // Calendar months are zero-based, so 0 is January and 11 is December; the start and end
        // calendars bound the range the wheels can scroll to.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 30);
        //时间选择器 ，自定义布局
        daytime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the pick as yyyy-MM-dd, 10 characters, which is the length the day-mode
                // search check accepts.
                search_time = getTime(date);
                mStartime.setText(getTime(date));
            }
        }, 2)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs before dismiss so the selection callback fires
                                // and writes search_time; cancel only dismisses, which leaves the
                                // previous search_time in place.
                                daytime.returnData();
                                daytime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                daytime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

        daytime.show();
    }

    /**
     * 自定义年月选择器
     */
    //按月
    private void MonthTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 30);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the pick as yyyy-MM, 7 characters; the day wheel is still shown, but the
                // format drops the day.
                search_time = getMonthTime(date);
                mStartime.setText(getMonthTime(date));
            }
        }, show_type)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.month_time_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm runs the selection callback and then closes the picker;
                                // cancel closes it without changing search_time.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

        pvCustomTime.show();
    }

    //按年
    private void YearTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 30);
        //时间选择器 ，自定义布局
        yeartime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores only the year, 4 characters, which is the only length year mode accepts;
                // month and day from the wheels are dropped by the format.
                search_time = getYearTime(date);
                mStartime.setText(getYearTime(date));
            }
        }, 0)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.year_time_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same confirm and cancel handling as the other pickers: the
                                // callback writes search_time only on confirm.
                                yeartime.returnData();
                                yeartime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                yeartime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

        yeartime.show();
    }

    /**
     * 时间格式
     **/
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is built on each call and uses the device's default time zone, so the
        // string shows the local calendar day of the picked Date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 时间格式
     **/
    private String getMonthTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Produces the year and month only, for example 2-digit month padding gives a 7-character
        // string that the month check accepts.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * 时间格式
     **/
    private String getYearTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Produces the four-digit year used for year mode.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    @Override
    protected void addOnClick() {
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout id that this fragment hands to its base class.
        return R.layout.activity_chat_list;
    }

    /**
     * 创建布局并绑定控件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound to the root returned by the base class; the unbinder kept here is
        // released in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView drops the bound view references, so the @BindView
        // fields must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int position) {

    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        //使用数组形式操作
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Maps the chosen label to a show_type code by comparing strings; it does not reset
            // search_time, so the length checks in the search handler catch a time picked under
            // another mode.
            if (showTypeOptions[position].equals("按月")) {
                show_type = 1;
            }
            if (showTypeOptions[position].equals("按日")) {
                show_type = 2;
            }
            if (showTypeOptions[position].equals("按年")) {
                show_type = 0;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
