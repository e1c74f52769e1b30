/*
 * Shows a paged list of collected items loaded from the network, with pull-to-refresh, load-more,
 * a swipe menu that removes one item, and a multi-select mode switched on and off by an event bus
 * message. The shared state is pageNo. onRefresh and delete set it to 1, onLoadMore raises it, and
 * getData reads it both to build the request and, in its callbacks, to decide whether to replace
 * mData or append to it. In select mode, a tap toggles that item, the all-select checkbox marks
 * every item, and the cancel button sends the selected ids to delete, which reloads the first page
 * on success. Views are bound in onCreateView and unbound in onDestroyView, which also unregisters
 * from the bus.
 */
package com.caldelia.location.mvp.activity.fragment;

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
import com.caldelia.location.adapter.CollectQuestionAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.bean.CollectBean;
import com.caldelia.location.bean.CollectEntity;
import com.caldelia.location.bean.CollectQuestionEvent;
import com.caldelia.location.util.SpaceItemDecoration;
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
 * @describe 提问收藏
 */
public class CollectQuestionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.my_collection_listView)
    SwipeMenuRecyclerView myCollectionListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ch_choose)
    CheckBox chChoose;
    @BindView(R.id.tv_cancel_collect)
    TextView tvCancelCollect;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;


    /**
     * The adapter holds this same list instance, so it is changed in place and the adapter is
     * notified; assigning a new list here would leave the adapter showing the old one.
     */
    private List<CollectBean> mData = new ArrayList<>();
    private CollectQuestionAdapter recycleAdapter;
    Unbinder unbinder;
    /**
     * One-based page number for the next request; callbacks compare it to 1 to tell a fresh load
     * from an appended page.
     */
    private int pageNo = 1;
    /**
     * True while in multi-select mode; decides whether a tap opens the detail screen or toggles
     * the item's selection.
     */
    private boolean select;

    @Override
    protected int getLayoutResourceId() {

        return R.layout.fragment_collect;
    }

    @Override
    protected void addOnClick() {

    }

    @Override
    protected void initView() {
        //Vertical Linear listView
        myCollectionListView.setLayoutManager(new LinearLayoutManager(getContext()));// 布局管理器。
        swipeRefreshLayout.setOnRefreshListener(this);// 下拉刷新监听。
        myCollectionListView.useDefaultLoadMore();// 使用默认的加载更多的View。
        myCollectionListView.setLoadMoreListener(this);// 加载更多的监听。
        recycleAdapter = new CollectQuestionAdapter(getContext(), mData);
        myCollectionListView.setSwipeMenuCreator(swipeMenuCreator);
        myCollectionListView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        myCollectionListView.setAdapter(recycleAdapter);
        myCollectionListView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.a_marign_10)));

        chChoose.setOnCheckedChangeListener(this);

        recycleAdapter.setOnItemClickListener(new CollectQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!select){
                    //跳转
                    typeJump(mData.get(position).getType().getTag(),mData.get(position).getRid());
                }else{
                    mData.get(position).setSelect(!mData.get(position).isSelect());
                    // Deselecting one item must uncheck the all-select box, but onCheckedChanged
                    // would then set every item to false, so the listener is removed around
                    // setChecked and restored afterwards.
                    if (!mData.get(position).isSelect()) {
                        chChoose.setOnCheckedChangeListener(null);
                        chChoose.setChecked(false);
                        chChoose.setOnCheckedChangeListener(CollectQuestionFragment.this);
                    }
                    recycleAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    /**
     * 根据不同类型进行跳转
     * @param type
     */
    public void typeJump(String type, int id){
        //跳转
        switch (type) {
            // The three tags open the same detail screen with the tag passed through; any other
            // tag falls through and does nothing, and a null tag makes the string switch throw
            // NullPointerException.
            case "matter":
                AskDetailActivity.launcherActivity(getActivity(), id,type);
                break;
            case "dict":
                AskDetailActivity.launcherActivity(getActivity(), id,type);
                break;
            case "text":
                AskDetailActivity.launcherActivity(getActivity(), id,type);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life, and EventBus throws if an already
        // registered subscriber is registered again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view; the returned Unbinder is
        // kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSelect(CollectQuestionEvent event) {
        // The event can arrive after onDestroyView has unbound the views, when llData is null;
        // returning avoids touching a released layout.
        if (llData == null) {
            return;
        }

        // Type 1 enters select mode and shows the bottom bar; any other value leaves it and hides
        // the bar.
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
        // Unregistering here pairs with registration in onStart, so a recreated view registers
        // afresh.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.tv_cancel_collect)
    public void onViewClicked() {
        if (select) {
            if (select) {
                // Collects the id of each selected item followed by a comma; for selected ids 5
                // and 9 the buffer is "5,9," and the trailing comma is trimmed to "5,9" before
                // delete.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        //Part of the array form
                        stringBuffer.append(mData.get(i).getId() + ",");
                    }
                }
                // With nothing selected, a toast asks the user to choose items and no request is
                // sent.
                if (stringBuffer.length() == 0) {
                    ToastUtils.showToast(getContext(), "请选择取消收藏内容");
                    return;
                }
                String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
                delete(ids);
            }

        }
    }

    // 创建菜单：
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one right-side menu item, as tall as the row and as wide as the
            // dimension resource.
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem addItem = new SwipeMenuItem(getContext())
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23"))
                    .setText(R.string.cancel_collect2)
                    .setTextSize(18)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(addItem); // 在Item右侧添加一个菜单。

        }
    };

    // 菜单点击监听。
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only the right-side menu exists, so only that direction is handled; the row's single
            // id is sent as a string and the list reloads on success.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                delete(mData.get(adapterPosition).getId() + "");
            }
        }
    };

    //刷新
    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from the first page, and the result replaces the list.
        pageNo = 1;
        getData();
    }

    //加载
    @Override
    public void onLoadMore() {
        // While a refresh is in flight, load-more is refused without advancing pageNo and reported
        // as still having more, so it can fire again later.
        if (swipeRefreshLayout.isRefreshing()) {
            myCollectionListView.loadMoreFinish(false, true);
            return;
        }
        pageNo += 1;
        getData();
    }

    /**
     * 请求数据
     */
    public void getData() {
        // The first page shows the refresh spinner; later pages disable pull-to-refresh so a
        // refresh cannot start in the middle of an append.
        if (pageNo == 1) {
            swipeRefreshLayout.setRefreshing(true);//动画显示
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        // Requests pages of 20, always with the "matter" type.
        NetWorkManager.getInstance().getService().fond(pageNo, 20, "matter")
                .compose(RxUtil.<CollectEntity>handleResultAsync()).as(this.<CollectEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CollectEntity>() {

                    @Override
                    public void onSuccess(CollectEntity collectEntity) {
                        if (collectEntity == null) {
                            return;
                        }
                        // Page 1 replaces the list and shows the empty view when no items come
                        // back; later pages append and re-enable pull-to-refresh.
                        if (pageNo == 1) {
                            mData.clear();
                            mData.addAll(collectEntity.getData());
                            recycleAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);//动画显示

                            if(mData.size()==0){
                                noDataLL.setVisibility(View.VISIBLE);
                            }else{
                                noDataLL.setVisibility(View.GONE);
                            }
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            mData.addAll(collectEntity.getData());
                            recycleAdapter.notifyDataSetChanged();
                        }
                        //是否还有更多；
                        myCollectionListView.loadMoreFinish(false, collectEntity.getCurrent_page() == collectEntity.getLast_page() ? false : true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed later page rolls pageNo back so the next load-more asks for the
                        // same page; if page 3 fails, pageNo returns to 2 and the retry requests 3
                        // again.
                        if (pageNo == 1) {
                            swipeRefreshLayout.setRefreshing(false);//动画显示
                        } else {
                            //不显示动画Layout
                            swipeRefreshLayout.setEnabled(true);
                            pageNo -= 1;
                            myCollectionListView.loadMoreFinish(false, true);
                        }
                    }
                });

    }

    /**
     * 取消收藏
     */
    public void delete(String ids) {
        NetWorkManager.getInstance().getService().fond_del(ids)
                .compose(RxUtil.<String>handleResultAsync()).as(this.<String>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {

                    @Override
                    public void onSuccess(String str) {
                        if (str == null) {
                            return;
                        }
                        // After removal, the first page is reloaded so the removed items leave the
                        // list and page numbering starts over.
                        pageNo = 1;
                        getData();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(getContext(), t.toString());
                    }
                });
    }

    /**
     * 全选
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Applies the checkbox state to every loaded item, checking or clearing them all, then
        // redraws the list.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(b);
        }
        recycleAdapter.notifyDataSetChanged();
    }
}
