/*
 * Shows the user's monitored sites as a list, a sensor summary grid with weather, and an optional
 * notice banner, all fetched for the stored defend ID. initData picks a source: with no network it
 * fills a separate list from the greenDAO cache, otherwise it hides that list and calls getData.
 * getData replaces the online list and then rewrites the cache with the same rows, so the offline
 * branch shows whatever the last successful first-page load stored. onResume fetches the sensor
 * summary and the banner each time the fragment returns, and the refresh image and pull-to-refresh
 * issue the requests again. View fields are valid only between onCreateView binding them and
 * onDestroyView unbinding them.
 */
package com.caldelia.fragment;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldelia.activity.AddLocationActivity;
import com.caldelia.activity.AskListActivity;
import com.caldelia.activity.SearchSiteActivity;
import com.caldelia.activity.SenSorListActivity;
import com.caldelia.activity.WaringDeviceListActivity;
import com.caldelia.adapter.BenDiAdapter;
import com.caldelia.adapter.SensorGrideAdapter;
import com.caldelia.base.BaseFragment;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.OreSitBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.adapter.MessageAdapter;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.bean.SensorInFormation;
import com.caldelia.location.bean.ToastBean;
import com.caldelia.location.util.Helper;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.view.LoadingDialog;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the swipe layout's refresh listener in initData, so onRefresh below answers
 * the pull gesture.
 */
public class FindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Each annotated field is filled by FindFragment_ViewBinding when onCreateView binds the view,
     * and is set back to null on unbind.
     */
    @BindView(R.id.bendirecycle)
    RecyclerView bendirecycle;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(wang.igood.base.R.id.add)
    TextView mAdd;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.count_num)
    TextView mCountNum;
    @BindView(R.id.gride)
    GridView mGride;
    @BindView(R.id.tost_title)
    TextView mTostTitle;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.tost)
    RelativeLayout mTost;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.refresh)
    ImageView mRefresh;
    @BindView(R.id.showjt)
    ImageView showjt;

    @BindView(R.id.no_data)
    LinearLayout noDataLL;

    @BindView(R.id.show_tv)
    LinearLayout show_tv;
    View rootview;
    /**
     * Holds the binding returned in onCreateView; onDestroyView must call unbind on it exactly
     * once, because a second call throws.
     */
    Unbinder unbinder;

    /**
     * Page size sent with pageNo in the site list request, so one call asks for up to 100 sites.
     */
    protected int prePage = 100;
    /**
     * Shared by both paths: the offline branch replaces it with the cached rows, which the local
     * adapter and its click handler read by position, while getData clears and refills it before
     * writing it to the cache.
     */
    private List<OreSitBean> mOreSitBeans = new ArrayList<>();

    /**
     * Only ever set to 1, and getData's success handler acts only when it is 1, so every load
     * replaces the whole list.
     */
    private int pageNo = 1;
    MessageAdapter recycleAdapter;
    BenDiAdapter mBenDiAdapter;
    SensorGrideAdapter mGrideAdapter;
    /**
     * 0 while the alarm panel is shown and 1 while it is hidden; the show click handler flips it.
     */
    int show_normal = 0;

    /**
     * Backs the online adapter; it is cleared and refilled in place so the click handler's
     * position lookups match the rows on screen.
     */
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static FindFragment newInstance() {
        Bundle bundle = new Bundle();
        FindFragment tabFindFragment = new FindFragment();
        tabFindFragment.setArguments(bundle);
        return tabFindFragment;
    }

    @Override
    public View getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        rootview = inflater.inflate(R.layout.fragment_find, container, false);
        return rootview;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

    }

    /**
     * Sets up the lists and chooses between cached and online data, then wires the search box, add
     * button, alarm panel toggle and refresh image.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        historyRefreshLy.setOnRefreshListener(this);
        // Without a connection the cached rows go into the separate bendirecycle list and the
        // pull-to-refresh layout is hidden.
        if (!Helper.isNetworkConnected(getActivity())) {//判断是否联网--如果为否，加载本地数据库
            LinearLayoutManager manager1 =
                    new LinearLayoutManager(getActivity());
            manager1.setOrientation(OrientationHelper.VERTICAL);
            bendirecycle.setLayoutManager(manager1);
            mOreSitBeans.clear();
            // Replaces the field with the list the query returns; the adapter and click handler
            // below use this new list object.
            mOreSitBeans = DBManager.get().getOreSitBeanDao().queryBuilder().orderAsc().build().list();
            Log.e("数据库大小==", mOreSitBeans.size() + "");
            if (mOreSitBeans.size() > 0) {
                bendirecycle.setVisibility(View.VISIBLE);
                historyRefreshLy.setVisibility(View.GONE);//正常加载线上数据的布局

                mBenDiAdapter = new BenDiAdapter(getActivity(), mOreSitBeans);
                bendirecycle.setAdapter(mBenDiAdapter);
                mBenDiAdapter.setOnItemClickListener(new BenDiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getContext(), AskListActivity.class);
                        intent.putExtra("oreid", mOreSitBeans.get(position).getOreSiteId());
                        intent.putExtra("name",mOreSitBeans.get(position).getName());
                        intent.putExtra("location",mOreSitBeans.get(position).getSite());
                        startActivity(intent);
                    }
                });
                mBenDiAdapter.notifyDataSetChanged();
            } else {
                noDataLL.setVisibility(View.VISIBLE);
                bendirecycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                // Returning here skips every listener set up below, so with no network and an
                // empty cache the search box, add button, panel toggle and refresh image have no
                // handlers.
                return;
            }

        } else {//有网的状态正常访问

            bendirecycle.setVisibility(View.GONE);
            historyRefreshLy.setVisibility(View.VISIBLE);//正常加载线上数据的布局
            getData();

        }



        // Only the IME search action is handled: it hides the keyboard and opens the search screen
        // with the trimmed text, and returning true consumes the action; any other action returns
        // false so default handling continues.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEditText);
                    if (mEditText != null) {
                        mEditText.clearFocus();
                    }

                    Intent intent = new Intent(getActivity(), SearchSiteActivity.class);
                    intent.putExtra("search_key", mEditText.getText().toString().trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // A user type of "1" hides the add button; the click listener below is still attached but
        // cannot be reached while the view is gone.
        if (UserInfoStore.getInstance().getUserType().equals("1")) {
            mAdd.setVisibility(View.GONE);
        }
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AddLocationActivity.class);
                startActivity(intent);
            }
        });
        // Toggles the alarm device panel: from 0 it hides show_tv and sets the yjtimg arrow, and
        // from 1 it shows the panel again with zjtimg.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (show_normal == 0) {
                    show_normal = 1;
                    showjt.setImageResource(R.mipmap.yjtimg);
                    show_tv.setVisibility(View.GONE);
                } else {
                    show_normal = 0;
                    showjt.setImageResource(R.mipmap.zjtimg);
                    show_tv.setVisibility(View.VISIBLE);
                }
            }
        });
        show_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //报警设备列表
                Intent intent = new Intent(getContext(),WaringDeviceListActivity.class);
                startActivity(intent);
            }
        });
        // Shows a loading dialog and reloads both the sensor summary and the site list; only
        // getDevice_List's callbacks dismiss the dialog, so it stays up until that request ends
        // either way.
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingDialog.show(getActivity(), "请稍后...", true);
                getDevice_List();
                getData();
            }
        });
    }

    /**
     * Fetches the notice banner for the current defend ID; a show value of 1 displays it with the
     * returned title, and any other value hides it.
     */
    public void getToast() {
        NetWorkManager.getInstance().getService().get_toast(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<ToastBean>handleResultAsync())
                .as(this.<ToastBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ToastBean>() {
                    @Override
                    public void onSuccess(ToastBean toastBean) {
                        Log.e("提示==", toastBean.getShow() + "--" + toastBean.getTitle());
                        if (toastBean.getShow() == 1) {
                            mTost.setVisibility(View.VISIBLE);
                            mTostTitle.setText(toastBean.getTitle());
                        } else {
                            mTost.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * Loads sensor and site counts, the per-type sensor grid and the weather line; it runs on
     * every onResume and from the refresh image.
     */
    public void getDevice_List() {
        Log.e("本地token", String.valueOf(UserInfoStore.getInstance().getToken() != null));
        NetWorkManager.getInstance().getService().device_list(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<SensorInFormation>handleResultAsync())
                .as(this.<SensorInFormation>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorInFormation>() {
                    @Override
                    public void onSuccess(SensorInFormation serverModel) {
                        // Dismissed on both success and error so the dialog opened by the refresh
                        // image closes whatever the outcome.
                        LoadingDialog.dismiss(getActivity());
                        mCountNum.setText("总传感器 " + serverModel.getResult().getSensorCount() + "  |  监测位置 " + serverModel.getResult().getSiteCount());

                        // The grid adapter, its click handler and the weather text are updated
                        // only when rows are present; the counts above are set regardless.
                        if (serverModel.getResult().getRows() != null) {
                            mGrideAdapter = new SensorGrideAdapter(getContext(), serverModel.getResult());
                            mGride.setAdapter(mGrideAdapter);


                            mGride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getContext(), SenSorListActivity.class);
                                    // Each grid cell opens the sensor list for the type of the row
                                    // at the tapped position, read from the captured response.
                                    intent.putExtra("sensorType", serverModel.getResult().getRows().get(position).getSensorType());
                                    startActivity(intent);
                                }
                            });

                            weather.setText("天气:" + serverModel.getResult().getTbWeather().getText() + " 温度:" + serverModel.getResult().getTbWeather().getTemp() + "湿度:" + serverModel.getResult().getTbWeather().getRh());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                        LoadingDialog.dismiss(getActivity());

                    }
                });
    }

    /**
     * Requests page pageNo of up to prePage sites; on success it shows the rows, or the no-data
     * view when rows is null, and mirrors them into the local cache.
     */
    public void getData() {
        NetWorkManager.getInstance().getService().OreSite_list(pageNo, prePage, UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<OreSiteListBean>handleResultAsync())
                .as(this.<OreSiteListBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
                    @Override
                    public void onSuccess(OreSiteListBean serverModel) {
                        // Responses for any other page are ignored.
                        if (pageNo == 1) {
                            if (serverModel.getRows() == null) {
                                noDataLL.setVisibility(View.VISIBLE);

                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mData.clear();
                                mData.addAll(serverModel.getRows());
                                // A new adapter is built on each load, so the click listener is
                                // registered again each time.
                                recycleAdapter = new MessageAdapter(getActivity(), mData);
                                recyclerView.setAdapter(recycleAdapter);
                                recycleAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(getContext(), AskListActivity.class);
                                        intent.putExtra("oreid", mData.get(position).getOreSiteId());
                                        intent.putExtra("name",mData.get(position).getName());
                                        intent.putExtra("location",mData.get(position).getSite());
                                        startActivity(intent);
                                    }
                                });
                                recycleAdapter.notifyDataSetChanged();
                                // The cache table is emptied before inserting, so it holds only
                                // the latest snapshot, which initData's offline branch reads back.
                                DBManager.get().getOreSitBeanDao().deleteAll();

                                mOreSitBeans.clear();
                                // Copies the id, name, num and site of each row into a cache
                                // entity, one entity per row.
                                for (int i = 0; i < serverModel.getRows().size(); i++) {
                                    OreSitBean oreSitBean = new OreSitBean();
                                    oreSitBean.setOreSiteId(serverModel.getRows().get(i).getOreSiteId());
                                    oreSitBean.setName(serverModel.getRows().get(i).getName());
                                    oreSitBean.setNum(serverModel.getRows().get(i).getNum());
                                    oreSitBean.setSite(serverModel.getRows().get(i).getSite());
                                    mOreSitBeans.add(oreSitBean);
                                }

                                // Inserts all entities in one transaction.
                                DBManager.get().getOreSitBeanDao().insertInTx(mOreSitBeans);
                                // Set only when the offline branch ran; mOreSitBeans is then still
                                // the list that adapter was built with, so it sees the refilled
                                // rows.
                                if (mBenDiAdapter != null) {
                                    mBenDiAdapter.notifyDataSetChanged();
                                }
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Hides the soft keyboard using the window token of the given view, so the view must be
     * attached to a window.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)
                v.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Refreshes the sensor summary and banner each time the fragment resumes, independently of the
     * site list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDevice_List();
        getToast();
    }

    /**
     * Binds the annotated fields to the view produced by the base class; the fields cannot be used
     * before this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clears the bound views after the base teardown; a network callback arriving later would find
     * those fields null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Resets to the first page and reloads the site list.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        // Stops the spinner right after the request is issued, not when it completes, since
        // getData returns before the response arrives.
        historyRefreshLy.setRefreshing(false);
    }
}
