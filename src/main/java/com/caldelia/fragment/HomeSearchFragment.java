/*
 * Shows a paged list of search results for one content category, and reloads it whenever search
 * text arrives on the event bus. newInstance stores the category and search mode, and initData
 * reads them back and announces the category under the tag "search_fragment". Both search
 * subscribers store the text, reset page to 1 and call getData. getData asks getTypesData for the
 * request that matches the category, then replaces or appends the adapter data depending on page.
 * Pull-to-refresh and load-more change page before calling getData, and finishWithoutData ends the
 * spinner and undoes a load-more page step when nothing arrives.
 */
package com.caldelia.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.caldelia.adapter.AdapterPartList;
import com.caldelia.base.BaseFragment;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.PartListEntity;
import com.caldelia.http.ApiStores;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseBean;
import com.prirario.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import io.reactivex.Single;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeSearchFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Created and bound to the list in onViewCreated, so the subscribers and getData expect the
     * view to exist before any search event.
     */
    private AdapterPartList adapterPartList;

    /**
     * The 1-based page number, shared by the refresh listener, the subscribers and the request.
     * Page 1 means replace the list, and any higher page means append to it.
     */
    private int page = 1; //第一页
    /**
     * Page size sent with every request.
     */
    private int prePage = 10;//默认十条

    private static final String TYPE = "type";
    private static final String SEARCH_TYPE = "search_type";
    private String type;
    /**
     * With value 1, getData sends nothing while searchText is empty.
     */
    private int searchType; //0代表全部搜索 1代表本分类别搜索


    /**
     * The category string picks the endpoint in getTypesData, and searchType feeds the empty-text
     * guard in getData.
     */
    public static HomeSearchFragment newInstance(String type, int searchType) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putInt(SEARCH_TYPE, searchType);
        HomeSearchFragment fragment = new HomeSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //搜索文本
    private String searchText = "";

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public View getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterPartList = new AdapterPartList();
        adapterPartList.bindToRecyclerView(recyclerView);
        // Inflated against the list's parent only for layout params and not attached, because the
        // adapter shows it itself when its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_view_no_data, (ViewGroup) recyclerView.getParent(), false);
        adapterPartList.setEmptyView(emptyView);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If nothing arrives, finishWithoutData
                // steps it back, so page 2 becomes 3 and returns to 2 on failure.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so onSuccess replaces the list rather than
                // appending to it.
                page = 1;
                getData();
            }
        });
        adapterPartList.setOnItemClickListener((adapter, view1, position) -> {
            // Reads the clicked row from the adapter's current data and passes it to typeJump.
            PartListBean partListBean = (PartListBean) adapterPartList.getData().get(position);
            //传值然后跳转
            typeJump(partListBean);
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TYPE);
            searchType = arguments.getInt(SEARCH_TYPE);
            LogUtils.i(type);
            // Categories other than "matter" and "dict" get the grey bottom divider. A null type
            // also gets it, because TextUtils.equals on null returns false.
            if (!TextUtils.equals(type, "matter") && !TextUtils.equals(type, "dict")) {
                recyclerView.addItemDecoration(new DividerItemDecoration(mContext));
            }
        }

        // Posted even when there were no arguments, in which case the payload is null.
        EventBus.getDefault().post(type, "search_fragment");

    }


    /**
     * 获取数据
     */
    private void getData() {
        // Returns before any request is built, ending the pending refresh or load-more first.
        if (searchType == 1 && TextUtils.isEmpty(searchText)) {
            finishWithoutData();
            return;
        }

        // Builds the request from the current page, prePage and searchText, so these must be set
        // before this call.
        Single<BaseBean<PartListEntity>> typesData = getTypesData(type);
        // The result is unwrapped by RxUtil.handleResultAsync, and any error first runs
        // finishWithoutData so the spinner stops and the page is restored.
        typesData.compose(RxUtil.handleResultAsync())
                .doOnError(throwable -> finishWithoutData())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<PartListEntity>() {
                    @Override
                    public void onSuccess(PartListEntity response) {

                        // The page value at response time decides the action: page 1 replaces the
                        // data and ends the refresh, and a later page appends and ends the
                        // load-more.
                        if (page == 1) {
                            adapterPartList.setNewData(response.getData());
                            smartRefreshLayout.finishRefresh();
                        } else {
                            adapterPartList.addData(response.getData());
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                });

    }

    /**
     * Stops whichever spinner is running. On a load-more it also undoes the page increment, so the
     * next load-more asks for the same page again.
     */
    private void finishWithoutData() {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取各个分类数据
     */
    private Single<BaseBean<PartListEntity>> getTypesData(String type) {
        LogUtils.i(type);
        ApiStores apiStores = NetWorkManager.getInstance().getService();
        Single<BaseBean<PartListEntity>> listSingle;
        // A switch on a String throws NullPointerException when type is null, so a category must
        // have come through newInstance.
        switch (type) {
            case "matter":
                listSingle = apiStores.askList(page, prePage, searchText);
                break;
            case "text":
                listSingle = apiStores.textList(page, prePage, searchText);
                break;
            case "dict":
                listSingle = apiStores.dictList(page, prePage, searchText);
                break;
            case "classic":
                listSingle = apiStores.classicList(page, prePage, searchText);
                break;
            case "study":
                listSingle = apiStores.studyList(page, prePage, searchText);
                break;
            default:
                // An unknown category becomes an error Single, which goes through the same
                // finishWithoutData path as a network error.
                listSingle = Single.error(new ApiException("无数据类型"));
        }
        return listSingle;
    }

    /**
     * 订阅搜索
     *
     * @param searchText 搜索文本
     */
    @Subscriber(tag = "home_search")
    public void subscribeSearch(String searchText) {
        LogUtils.i(searchText);
        // Empty text only clears the list and sends no request. The previous searchText and page
        // stay as they were.
        if (TextUtils.isEmpty(searchText)) {
            adapterPartList.setNewData(null);
            return;
        }

        this.searchText = searchText;
        page = 1;
        getData();
    }

    /**
     * 订阅搜索
     *
     * @param searchText 搜索文本
     */
    @Subscriber(tag = "part_search")
    public void subscribePartSearch(String searchText) {
        // Unlike subscribeSearch, empty text is accepted here. With searchType 1 getData then
        // stops at its guard, and with 0 it sends a query with empty text.
        LogUtils.i(searchText);
        this.searchText = searchText;
        page = 1;
        getData();
    }

    private class DividerItemDecoration extends Y_DividerItemDecoration {
        /**
         * Built once per decoration: a bottom line in a light grey, width 1, inset 15 on each
         * side.
         */
        Y_Divider divider = new Y_DividerBuilder().setBottomSideLine(true, Color.parseColor("#ffdddddd"), 1f, 15, 15).create();

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            return divider;
        }
    }
}
