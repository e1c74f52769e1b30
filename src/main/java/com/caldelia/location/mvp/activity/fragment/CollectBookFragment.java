/*
 * Shows a paged, pull-to-refresh list of the user's collected items, with a swipe-out button and a
 * multi-select mode for cancelling collections. getData loads pages of 20 into mData, and pageNo
 * decides whether a page replaces the list or is added to it. If a later page fails, pageNo steps
 * back. The swipe button and the cancel button both call delete, which reloads from page one when
 * it succeeds. A CollectBookEvent sent over EventBus turns select mode on or off. While it is on,
 * tapping a row flips that item's select flag instead of opening it, and chChoose selects or
 * clears every loaded item.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.CollectBookAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.bean.CollectBean;
import com.caldelia.location.bean.CollectBookEvent;
import com.caldelia.location.bean.CollectEntity;
import com.caldelia.location.mvp.activity.PlayActivity;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏书籍
 *
 */
public class CollectBookFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.my_collection_listView)
    SwipeMenuRecyclerView myCollectionListView;
    @BindView(R.id.ch_choose)
    CheckBox chChoose;
    @BindView(R.id.tv_cancel_collect)
    TextView tvCancelCollect;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built on mData itself, so each change to mData here is followed by a notify
     * call.
     */
    private CollectBookAdapter recycleAdapter;
    private List<CollectBean> mData = new ArrayList<>();
    /**
     * 1-based page number, where 1 means a refresh that replaces the list.
     */
    private int pageNo = 1;
    /**
     * Mirrors the last CollectBookEvent. It decides whether a row tap opens the item or toggles
     * it, and whether the cancel button does anything.
     */
    private boolean select;


    /**
     * Adds one red full-height button of dimen width to the right menu only, leaving leftMenu
     * empty.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            //设置侧滑菜单宽高
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            //设置第一个按钮
            SwipeMenuItem disAgree = new SwipeMenuItem(getContext())
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23"))
                    .setText(R.string.cancel_collect2)
                    .setTextSize(18)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(disAgree);

        }
    };


    /**
     * The menu is closed first, then the right-side button removes that one row's collection.
     */
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {


        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // adapterPosition indexes mData directly because the adapter shares that list. The id
            // goes out as a one-item string, which delete also accepts as a comma-joined list.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {

                //删除
                delete(mData.get(adapterPosition).getId() + "");
            }
        }
    };


    @Override
    protected void initView() {
        myCollectionListView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        myCollectionListView.useDefaultLoadMore();
        myCollectionListView.setLoadMoreListener(this);
        recycleAdapter = new CollectBookAdapter(getContext(), mData);
        myCollectionListView.setSwipeMenuCreator(swipeMenuCreator);
        myCollectionListView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        myCollectionListView.setAdapter(recycleAdapter);
        chChoose.setOnCheckedChangeListener(this);
        recycleAdapter.setOnItemClickListener(new CollectBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside select mode a tap opens the item by its type tag. In select mode it
                // flips that row's flag and redraws only that row.
                if (!select) {
                    typeJump(mData.get(position).getType().getTag(), mData.get(position).getRid(), mData.get(position).getRinfo().getTitle());
                } else {
                    mData.get(position).setSelect(!mData.get(position).isSelect());
                    if (!mData.get(position).isSelect()) {
                        // The listener is detached while chChoose is unchecked. Otherwise
                        // onCheckedChanged(false) would clear every item's flag, including the
                        // rows that are still selected.
                        chChoose.setOnCheckedChangeListener(null);
                        chChoose.setChecked(false);
                        chChoose.setOnCheckedChangeListener(CollectBookFragment.this);
                    }
                    recycleAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    /**
     * 跳转
     *
     * @param type
     * @param id
     * @param title
     */
    public void typeJump(String type, int id, String title) {
        // The tags "matter", "dict" and "text" open AskDetailActivity with the id and the tag.
        // "study" and "classic" open PlayActivity with only the id as the "id" extra. Any other
        // tag does nothing.
        switch (type) {
            case "matter":
                AskDetailActivity.launcherActivity(getActivity(), id, type);
                break;
            case "dict":
                AskDetailActivity.launcherActivity(getActivity(), id, type);
                break;
            case "study":
                Intent intent2 = new Intent(getActivity(), PlayActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
            case "text":
                AskDetailActivity.launcherActivity(getActivity(), id, type);
                break;
            case "classic":
                Intent intent = new Intent(getActivity(), PlayActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);

                break;

            default:
                break;
        }
    }


    @Override
    protected void addOnClick() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice. onStart can run several times
        // while the view exists, but unregistering happens only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSelect(CollectBookEvent event) {
        // Returns early when the views are not bound, since llData is null then.
        if (llData == null)
            return;

        // Type 1 turns select mode on and shows llData. Any other type turns it off, and the
        // adapter is told either way.
        if (event.getType() == 1) {
            llData.setVisibility(View.VISIBLE);
            select = true;
        } else {
            llData.setVisibility(View.GONE);
            select = false;
        }
        recycleAdapter.setSelect(select);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding means no event arrives after the view fields are nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel_collect)
    public void onViewClicked() {
        // Joins the ids of the selected items with commas. For example, selected ids 5 and 9 give
        // "5,9,", which is trimmed to "5,9" before delete. Nothing happens outside select mode,
        // and an empty selection shows a toast instead.
        if (select) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelect()) {
                    stringBuffer.append(mData.get(i).getId() + ",");
                }
            }
            if (stringBuffer.length() == 0) {
                ToastUtils.showToast(getContext(), "请选择取消收藏内容");
                return;
            }
            delete(stringBuffer.substring(0, stringBuffer.length() - 1));
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging so getData replaces mData instead of adding to it.
        pageNo = 1;
        getData();
    }


    @Override
    public void onLoadMore() {
        // A load-more request during a refresh is refused. loadMoreFinish(false, true) ends the
        // footer's loading state and still reports more data, and pageNo stays as it was.
        if (swipeRefreshLayout.isRefreshing()) {
            myCollectionListView.loadMoreFinish(false, true);
            return;
        }
        pageNo++;
        getData();
    }

    public void getData() {
        // Page 1 shows the refresh spinner. Later pages disable pull-to-refresh until the request
        // ends, so the two kinds of load cannot overlap.
        if (pageNo == 1)
            swipeRefreshLayout.setRefreshing(true);
        else
            swipeRefreshLayout.setEnabled(false);
        // Asks the service for page pageNo with 20 items per page.
        NetWorkManager.getInstance().getService()
                .fond(pageNo, 20, "text")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CollectEntity>() {
                    @Override
                    public void onSuccess(CollectEntity result) {
                        if (result == null)
                            return;
                        // Page 1 replaces mData and switches the empty-state view on or off. Later
                        // pages are added to the end without touching it.
                        if (pageNo == 1) {
                            mData.clear();
                            mData.addAll(result.getData());
                            recycleAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);
                            if (mData.size() == 0)
                                noDataLL.setVisibility(View.VISIBLE);
                            else
                                noDataLL.setVisibility(View.GONE);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            mData.addAll(result.getData());
                            recycleAdapter.notifyDataSetChanged();
                        }

                        // The second argument tells the list whether more pages exist. For
                        // example, current page 3 with last page 3 gives false, so load more
                        // stops.
                        myCollectionListView.loadMoreFinish(false, result.getCurrent_page() != result.getLast_page());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If a later page fails, pageNo steps back so the next load more asks for
                        // the same page again. For example, failing on page 3 leaves pageNo at 2.
                        if (pageNo == 1)
                            swipeRefreshLayout.setRefreshing(false);
                        else {
                            swipeRefreshLayout.setEnabled(true);
                            pageNo--;
                            myCollectionListView.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    /**
     * id is a single id or a comma-joined list. On success, paging restarts at page 1 and the list
     * reloads, so the removed items disappear.
     */
    public void delete(String id) {
        NetWorkManager.getInstance().getService()
                .fond_del(id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result == null)
                            return;
                        pageNo = 1;
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the throwable's own text to the user.
                        ToastUtils.showToast(getContext(),e.toString());

                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Applies the checkbox state to every item loaded so far, then redraws the whole list.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(isChecked);
        }
        recycleAdapter.notifyDataSetChanged();
    }
}
