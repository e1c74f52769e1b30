/*
 * Lists recently played items in two sections, today and earlier, each backed by its own list and
 * HistoryBookAdapter, and fetches them from play_book twenty rows per page. The page field drives
 * the flow. getData treats page 1 as a full reload that replaces both lists and toggles the empty
 * view, while later pages append and feed the load-more footer under the earlier list.
 * Pull-to-refresh resets page to 1 and load-more increments it, while a failed later-page load
 * decrements it so the next attempt asks for the same page. Tapping a row opens a detail or
 * playback screen chosen by its type key, and clear deletes history after confirmation and
 * reloads.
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
import com.caldelia.location.adapter.HistoryBookAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.mvp.activity.PlayActivity;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecentlyPlayedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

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

    private HistoryBookAdapter collectBookAdapter1;
    private HistoryBookAdapter collectBookAdapter2;
    /**
     * Current page, counted from 1; only onRefresh, onLoadMore, the error path and the clear
     * callback change it.
     */
    private int page = 1;
    Unbinder unbinder;
    /**
     * The adapters display these lists, which are changed in place and followed by notify calls,
     * so they are never replaced.
     */
    private List<HistoryBook> collectBeanList1 = new ArrayList<>();
    private List<HistoryBook> collectBeanList2 = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recently_played;
    }

    @Override
    protected void initData() {
        // The first load uses the initial page value of 1.
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the base class's inflated view fills the @BindView fields; onDestroyView
        // releases them through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        myTodayListView.setLayoutManager(new LinearLayoutManager(getContext()));
        myMoreListView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        myMoreListView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        myMoreListView.setLoadMoreListener(this); // 加载更多的监听。

        collectBookAdapter1 = new HistoryBookAdapter(getContext(), collectBeanList1);
        myTodayListView.setAdapter(collectBookAdapter1);
        collectBookAdapter1.setOnItemClickListener(new HistoryBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list behind the tapped adapter, so each section looks up
                // its own list.
                typeJump(collectBeanList1.get(position).getTypes().getKey(), collectBeanList1.get(position).getId());
            }
        });

        collectBookAdapter2 = new HistoryBookAdapter(getContext(), collectBeanList2);
        myMoreListView.setAdapter(collectBookAdapter2);
        collectBookAdapter2.setOnItemClickListener(new HistoryBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typeJump(collectBeanList2.get(position).getTypes().getKey(), collectBeanList2.get(position).getId());
            }
        });
    }

    /**
     * study and classic both open PlayActivity with the id under the "id" extra; keys that match
     * no case do nothing.
     */
    public void typeJump(String key, int id) {
        switch (key) {
            // These three keys share one detail screen, which receives both the id and the key.
            case "matter":   //事项
            case "dict":  //词条
            case "text":  //文本
                AskDetailActivity.launcherActivity(getActivity(), id, key);
                break;
            case "study": //课程
                Intent intent = new Intent(getActivity(), PlayActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case "classic":
                Intent intent1 = new Intent(getActivity(), PlayActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
        }
    }

    public void getData() {
        // Page 1 shows the pull spinner, while a later page disables pulling so a refresh can't
        // start while rows are appended; the callbacks enable it again.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        NetWorkManager.getInstance().getService().play_book(page, 20)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<HistoryBookEntity>() {
                    @Override
                    public void onSuccess(HistoryBookEntity data) {
                        // A null body leaves the lists and views untouched.
                        if(data == null) {
                            return;
                        }
                        // Combined row count before this response, used below to tell whether
                        // anything new arrived; page 1 counts from 0 because the lists are about
                        // to be cleared.
                        int sizeBefore = page == 1 ? 0 : collectBeanList1.size() + collectBeanList2.size();
                        if (page == 1) {
                            // Notifying right after the clear keeps the adapter in step with the
                            // emptied list before it is refilled; null entries are skipped while
                            // filling.
                            collectBeanList1.clear();
                            collectBookAdapter1.notifyDataSetChanged();
                            if(data.getToday() != null) {
                                for (HistoryBookDetailEntity.DataBean rinfoBean : data.getToday()) {
                                    if(rinfoBean != null) {
                                        collectBeanList1.add(rinfoBean.getRinfo());
                                    }
                                }
                                collectBookAdapter1.notifyDataSetChanged();
                            }
                            collectBeanList2.clear();
                            collectBookAdapter2.notifyDataSetChanged();
                            if(data.getBefore() != null) {
                                for (HistoryBookDetailEntity.DataBean rinfoBean : data.getBefore().getData()) {
                                    if(rinfoBean != null) {
                                        collectBeanList2.add(rinfoBean.getRinfo());
                                    }
                                }
                                collectBookAdapter2.notifyDataSetChanged();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            // The empty view and the data container are mutually exclusive; with 0
                            // today rows and 0 earlier rows, only the empty view shows.
                            tvEmpty.setVisibility(collectBeanList1.size() == 0 && collectBeanList2.size() == 0 ? View.VISIBLE : View.GONE);
                            dataLL.setVisibility(collectBeanList1.size() == 0 && collectBeanList2.size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            // Later pages append to both sections without clearing them.
                            if(data.getToday() != null) {
                                List<HistoryBookDetailEntity.DataBean> dataBeans = data.getToday();
                                for (HistoryBookDetailEntity.DataBean rinfoBean : dataBeans) {
                                    if(rinfoBean != null) {
                                        collectBeanList1.add(rinfoBean.getRinfo());
                                    }
                                }
                                collectBookAdapter1.notifyDataSetChanged();
                            }
                            if(data.getBefore() != null) {
                                List<HistoryBookDetailEntity.DataBean> dataBeans1 = data.getBefore().getData();
                                for (HistoryBookDetailEntity.DataBean rinfoBean : dataBeans1) {
                                    if(rinfoBean != null) {
                                        collectBeanList2.add(rinfoBean.getRinfo());
                                    }
                                }
                                collectBookAdapter2.notifyDataSetChanged();
                            }
                        }
                        // The first argument says whether the earlier list is empty, and the
                        // second reports more data only if the combined count grew. For example,
                        // 15 today and 5 earlier rows give sizeBefore 20, and a page that adds
                        // nothing gives 20 > 20, which is false.
                        myMoreListView.loadMoreFinish(collectBeanList2.isEmpty(),
                                collectBeanList1.size() + collectBeanList2.size() > sizeBefore);
                        // Each section header is hidden while its list is empty.
                        todayTv.setVisibility(collectBeanList1.size() == 0 ? View.GONE : View.VISIBLE);
                        beforeTv.setVisibility(collectBeanList2.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On page 1 only the spinner stops and the existing rows stay. On a later
                        // page, pulling is enabled again, page steps back so the next load-more
                        // fetches it again, and the footer is told that more data may follow.
                        if (page == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            page--;
                            myMoreListView.loadMoreFinish(false, true);
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getData replace both lists rather than append to them.
        page = 1;
        getData();
    }

    @Override
    protected void addOnClick() {

    }

    @Override
    public void onLoadMore() {
        // While a page-1 reload runs, load-more is closed without moving page, so the appending
        // request doesn't overlap the reload.
        if (swipeRefreshLayout.isRefreshing()) {
            myMoreListView.loadMoreFinish(collectBeanList2.isEmpty(), true);
            return;
        }
        page++;
        getData();
    }

    /**
     * Asks for confirmation first. On success it calls play_dels with 0 and reloads from page 1;
     * on failure it shows the error text as a toast.
     */
    public void clear() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(R.mipmap.logo);
        builder.setTitle("操作提示");
        builder.setMessage("是否清空");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NetWorkManager.getInstance().getService().play_dels(0)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                page = 1;
                                getData();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                ToastUtils.showToast(getContext(), t.toString());
                            }
                        });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
