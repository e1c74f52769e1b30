/*
 * Shows recent history as two lists, one for today's items and one for earlier items, filled from
 * the paged play_matter request at 20 items per page. Page 1 comes from the first load, from
 * pull-to-refresh or from clearing the history, and it replaces both lists. Later pages come from
 * load-more on the earlier list and are appended to both lists. The refresh, load-more and
 * response handlers all share the page field. Tapping an item opens a screen chosen by the item's
 * type key.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.entity.HistoryBook;
import com.caldelia.entity.HistoryBookDetailEntity;
import com.caldelia.entity.HistoryBookEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.HistoryQuestionAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.mvp.activity.PlayActivity;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecentlyQuestionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_today_listView)
    SwipeMenuRecyclerView myTodayListView;
    @BindView(R.id.my_more_listView)
    SwipeMenuRecyclerView myMoreListView;
    @BindView(R.id.tv_empty)
    View tvEmpty;
    @BindView(R.id.ll_data)
    LinearLayout dataLL;
    @BindView(R.id.tv_today)
    TextView todayTv;
    @BindView(R.id.tv_before)
    TextView beforeTv;
    Unbinder unbinder;

    /**
     * Backs the today list; its click handler indexes collectBeanList1 by adapter position, so
     * every change to that list is followed by notifyDataSetChanged to keep positions aligned.
     */
    private HistoryQuestionAdapter collectBookAdapter1;
    private List<HistoryBook> collectBeanList1 = new ArrayList<>();
    /**
     * Backs the earlier list (myMoreListView), the only list with load-more; it follows the same
     * position rule with collectBeanList2.
     */
    private HistoryQuestionAdapter collectBookAdapter2;
    private List<HistoryBook> collectBeanList2 = new ArrayList<>();
    /**
     * The 1-based page of the next or in-flight request; 1 means replace both lists, anything
     * higher means append.
     */
    private int page = 1;

    private boolean select;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recently_played;
    }

    @Override
    protected void addOnClick() {

    }

    @Override
    protected void initView() {
        // Both lists scroll vertically; only the earlier list gets the default load-more footer
        // and this fragment as its load-more listener.
        myTodayListView.setLayoutManager(new LinearLayoutManager(getContext()));
        myMoreListView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        myMoreListView.useDefaultLoadMore();
        myMoreListView.setLoadMoreListener(this);
        collectBookAdapter1 = new HistoryQuestionAdapter(getContext(), collectBeanList1);
        myTodayListView.setAdapter(collectBookAdapter1);
        collectBookAdapter1.setOnItemClickListener(new HistoryQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped row from the same list the adapter was given, so position 0
                // here is the first item of today's data.
                typeJump(collectBeanList1.get(position).getTypes().getKey(),collectBeanList1.get(position).getId());
            }
        });
        collectBookAdapter2 = new HistoryQuestionAdapter(getContext(), collectBeanList2);
        myMoreListView.setAdapter(collectBookAdapter2);
        collectBookAdapter2.setOnItemClickListener(new HistoryQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typeJump(collectBeanList2.get(position).getTypes().getKey(),collectBeanList2.get(position).getId());
            }
        });
    }

    /**
     * Routes by type key: "matter", "dict" and "text" open AskDetailActivity with both id and key;
     * "study" and "classic" open PlayActivity with only the id as the "id" extra; any other key
     * does nothing.
     */
    public void typeJump(String key,int id) {
        switch (key) {
            case "matter":
                AskDetailActivity.launcherActivity(getActivity(), id, key);
                break;
            case "dict":
                AskDetailActivity.launcherActivity(getActivity(), id, key);
                break;
            case "study":
                Intent intent1 = new Intent(getActivity(), PlayActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case "text":
                AskDetailActivity.launcherActivity(getActivity(), id, key);
                break;
            case "classic":
                Intent intent2 = new Intent(getActivity(), PlayActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Requests the current page, shows a spinner for page 1 and otherwise disables pull-to-refresh
     * so a refresh can't start during load-more; both states are undone in onSuccess or onError.
     */
    public void getData() {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        NetWorkManager.getInstance().getService().play_matter(page, 20)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<HistoryBookEntity>() {
                    @Override
                    public void onSuccess(HistoryBookEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        // Counts items held before a later page so the code can tell whether that
                        // page added anything; for page 1 the lists are about to be rebuilt, so
                        // the baseline is 0.
                        int oldSize = page == 1 ? 0 : collectBeanList1.size() + collectBeanList2.size();
                        if (page == 1) {
                            collectBeanList1.clear();
                            // The adapter is notified right after clearing, so an empty response
                            // (both sections null) still leaves the list visibly empty.
                            collectBookAdapter1.notifyDataSetChanged();
                            if (entity.getToday() != null) {
                                for (HistoryBookDetailEntity.DataBean data : entity.getToday()) {
                                    // Null entries are skipped; each kept entry contributes its
                                    // getRinfo() value as one row.
                                    if (data != null)
                                        collectBeanList1.add(data.getRinfo());
                                }
                                collectBookAdapter1.notifyDataSetChanged();
                            }
                            collectBeanList2.clear();
                            collectBookAdapter2.notifyDataSetChanged();
                            if (entity.getBefore() != null) {
                                for (HistoryBookDetailEntity.DataBean data : entity.getBefore().getData()) {
                                    if (data != null)
                                        collectBeanList2.add(data.getRinfo());
                                }
                                collectBookAdapter2.notifyDataSetChanged();
                            }


                            swipeRefreshLayout.setRefreshing(false);
                            // Exactly one of the empty view and the data container is visible: the
                            // empty view only when both lists are empty after page 1.
                            tvEmpty.setVisibility(collectBeanList1.size() == 0&&collectBeanList2.size() == 0 ? View.VISIBLE : View.GONE);
                            dataLL.setVisibility(collectBeanList1.size() == 0&&collectBeanList2.size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // Turns pull-to-refresh back on after the load-more that getData
                            // disabled it for.
                            swipeRefreshLayout.setEnabled(true);
                            if (entity.getToday() != null) {
                                for (HistoryBookDetailEntity.DataBean data : entity.getToday()) {
                                    if (data != null)
                                        collectBeanList1.add(data.getRinfo());
                                }
                                collectBookAdapter1.notifyDataSetChanged();
                            }
                            if (entity.getBefore() != null) {
                                for (HistoryBookDetailEntity.DataBean data : entity.getBefore().getData()) {
                                    if (data != null)
                                        collectBeanList2.add(data.getRinfo());
                                }
                                collectBookAdapter2.notifyDataSetChanged();
                            }
                        }
                        // Each section header is hidden while its own list is empty, on every
                        // page.
                        todayTv.setVisibility(collectBeanList1.size() == 0 ? View.GONE : View.VISIBLE);
                        beforeTv.setVisibility(collectBeanList2.size() == 0 ? View.GONE : View.VISIBLE);
                        // The second argument means more may follow: true only if this page grew
                        // the combined lists. For example, 32 items before page 2 and 32 after
                        // gives false, so load-more stops.
                        myMoreListView.loadMoreFinish(collectBeanList2.isEmpty(), collectBeanList1.size() + collectBeanList2.size() > oldSize);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undoes the same spinner or refresh-disable that getData set for this
                        // page. A failed later page is stepped back so the next load-more asks for it again.
                        if (page == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            page--;
                            swipeRefreshLayout.setEnabled(true);
                            myMoreListView.loadMoreFinish(collectBeanList2.isEmpty(), true);
                        }
                    }
                });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the views after the base class returns the inflated view; the Unbinder is kept so
        // onDestroyView can release the bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; any later access to them, such as from a response arriving
        // after this, would find null.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace both lists rather than append.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // While a page-1 load is in flight, load-more is closed right away without moving the
        // page, so its results aren't mixed with the refresh.
        if (swipeRefreshLayout.isRefreshing()) {
            myMoreListView.loadMoreFinish(collectBeanList2.isEmpty(), true);
            return;
        }
        // The page is moved forward before the request; onError steps it back if that request
        // fails.
        page++;
        getData();
    }

    /**
     * 清空记录
     */
    public void clear() {

        // Asks for confirmation first; only the positive button sends the delete request.
        new AlertDialog.Builder(getContext())
                .setIcon(R.mipmap.logo).setTitle("操作提示").setMessage("是否清空").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On success the history is reloaded from page 1 so both lists reflect the
                // deletion; on failure the error text is shown as a toast and the lists are left
                // as they were.
                NetWorkManager.getInstance().getService().play_dels(1).compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                page = 1;
                                getData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(getContext(),e.toString());
                            }
                        });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
}
