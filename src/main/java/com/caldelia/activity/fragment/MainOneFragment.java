/*
 * Runs the store home screen: it shows the shop's balance, total income and today's sales figures,
 * sends taps on those figures and on a grid of shortcut items to the matching activities, and
 * checks for an app update when the view is set up. Each onResume fetches the money summary again,
 * so the figures refresh whenever the user returns from a child screen. The same reply stores the
 * shop's review state in shopCheckState, which the add-project and scan clicks read to pick a
 * warning toast. getData loads a page of service items into mData, and that list is read back on
 * an item tap to fill the edit screen's extras. Every network call goes through NetWorkManager's
 * service, RxUtil.handleResultAsync and bindLifecycle before it is subscribed.
 */
package com.caldelia.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.AddProjectActivity;
import com.caldelia.activity.AllIncomeActivity;
import com.caldelia.activity.EditProjectActivity;
import com.caldelia.activity.EditShopActivity;
import com.caldelia.activity.ProjectListActivity;
import com.caldelia.activity.ScanCodeActivity;
import com.caldelia.activity.TicketListActivity;
import com.caldelia.activity.TodayMoneyActivity;
import com.caldelia.activity.TodayOrderActivity;
import com.caldelia.activity.YUeActivity;
import com.caldelia.adapter.FuWuAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.ChatList;
import com.caldelia.entity.FuwuModel;
import com.caldelia.entity.ShopMoneyModel;
import com.caldelia.entity.VerSionEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.mvp.activity.PersonDataActivity;
import com.caldelia.location.util.Helper;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.UpdateConfig;

import update.UpdateAppUtils;

public class MainOneFragment extends BaseFragment implements OnItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;

    @BindView(R.id.layout_title_bar_right_iv)
    ImageView title_bar_right;


    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Adapter that renders mData; getData calls notifyDataSetChanged on it and sets its item click
     * listener, so it has to be assigned before getData receives a reply.
     */
    FuWuAdapter recycleAdapter;
    protected int prePage = 20;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;


    @BindView(R.id.today_money)
    TextView today_money;
    @BindView(R.id.today_number)
    TextView today_number;

    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.leiji)
    TextView leiji;


    /**
     * Shared by most click cases, which each overwrite it with a fresh Intent before starting an
     * activity.
     */
    Intent intent;
    boolean isExit;


    @BindView(R.id.item1)
    TextView item1;

    @BindView(R.id.item2)
    TextView item2;
    @BindView(R.id.item3)
    TextView item3;
    @BindView(R.id.item4)
    TextView item4;


    @BindView(R.id.item5)
    TextView item5;

    @BindView(R.id.item6)
    TextView item6;
    @BindView(R.id.item7)
    TextView item7;
    @BindView(R.id.item8)
    TextView item8;


    /**
     * Page requested by getData; the value 1 selects the replace-or-empty branch, and any other
     * value selects the append branch.
     */
    private int pageNo = 1;
    private List<ChatList> list = new ArrayList<>();
    private static final int REQUEST_CODE_CHOOSE = 20;


    /**
     * Backing list for the service items; page 1 replaces its contents and later pages append to
     * it, and the item click listener indexes into it by adapter position.
     */
    List<FuwuModel.RecordsBean> mData = new ArrayList<>();


    @Override
    protected int getLayoutResourceId() {
        return R.layout.shop_main_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        layoutTitleBarTitleTv.setText("我的门店");

        title_bar_right.setImageDrawable(getResources().getDrawable(R.mipmap.scode));
        layoutTitleBarBackIv.setImageDrawable(getResources().getDrawable(R.mipmap.center_p));

        // The icon is set just above but then hidden; while GONE the view gets no taps, so the
        // PersonDataActivity case in onViewClicked runs only if the view is made visible again.
        layoutTitleBarBackIv.setVisibility(View.GONE);

        getUpdate();

    }

    /**
     * Review state copied from the money summary; before the first reply it stays 0, so gated
     * clicks show the pending-review toast until onResume's request succeeds.
     */
    int shopCheckState = 0;

    @Override
    protected void addOnClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen on the view returned by the superclass so the annotated fields and
        // the @OnClick handler are attached; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the figures reload each time the fragment
        // comes back to the foreground.
        NetWorkManager.getInstance()
                .getService()
                .shop_money(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ShopMoneyModel>() {
                    @Override
                    public void onSuccess(ShopMoneyModel moneyModel) {
                        yue.setText(moneyModel.getBalance());
                        leiji.setText(moneyModel.getAllSum());
                        today_number.setText(moneyModel.getToDaySales());
                        today_money.setText(moneyModel.getToDaySum());
                        // State 0 shows the pending-review toast here; state 2 is shown only when
                        // the user taps a gated item.
                        shopCheckState = moneyModel.getShopCheckState();
                        // 0. 未审核  2. 审核不通过
                        if (shopCheckState == 0) {
                            ToastUtils.showShort("您的店铺还未审核,请等待审核通过");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so no bound view may be touched after this
        // point.
        unbinder.unbind();
    }


    @OnClick({R.id.layout_title_bar_back_iv, R.id.leiji, R.id.yue,
            R.id.layout_title_bar_right_iv, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5,
            R.id.item6, R.id.item7, R.id.item8, R.id.addroject, R.id.today_number, R.id.today_money})
    public void onViewClicked(View view) {


        // Several ids open the same screen: item3 and today_money open TodayMoneyActivity, item4
        // and today_number open TodayOrderActivity, item7 and yue open YUeActivity, and item8 and
        // leiji open AllIncomeActivity.
        switch (view.getId()) {
            case R.id.leiji:

                intent = new Intent(getActivity(), AllIncomeActivity.class);
                startActivity(intent);

                break;
            // The braces give this case its own scope, so the local intent below shadows the field
            // only here and not in the later cases.
            case R.id.addroject: {
                // The review toasts do not stop navigation; after a toast for state 0 or 2 the
                // add-project screen is still started.
                if (shopCheckState == 0) {
                    ToastUtils.showShort("您的店铺还未审核,请等待审核通过");
                }
                if (shopCheckState == 2) {
                    ToastUtils.showShort("您的店铺未审核通过,请重新上传资料");
                }
                Intent intent = new Intent(getActivity(), AddProjectActivity.class);
                intent.putExtra("res_type", "VM");
                startActivity(intent);
                break;
            }
            case R.id.yue:

                intent = new Intent(getActivity(), YUeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_title_bar_back_iv:
                intent = new Intent(getActivity(), PersonDataActivity.class);
                startActivity(intent);
                break;


            case R.id.layout_title_bar_right_iv:
                if (shopCheckState == 0) {
                    ToastUtils.showShort("您的店铺还未审核,请等待审核通过");
                }

                if (shopCheckState == 2) {
                    ToastUtils.showShort("您的店铺未审核通过,请重新上传资料");
                }

                // Starts the scanner whatever shopCheckState holds; the checks above only choose
                // which toast, if any, appears first.
                startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                break;

            case R.id.item1:
                if (shopCheckState == 0) {
                    ToastUtils.showShort("您的店铺还未审核,请等待审核通过");
                }

                if (shopCheckState == 2) {
                    ToastUtils.showShort("您的店铺未审核通过,请重新上传资料");
                }
                // Opens the same screen with the same "VM" res_type as the addroject case, so both
                // entry points behave alike.
                intent = new Intent(getActivity(), AddProjectActivity.class);
                intent.putExtra("res_type", "VM");
                startActivity(intent);
                break;

            case R.id.item2:


                intent = new Intent(getActivity(), TicketListActivity.class);
                startActivity(intent);

                break;
            case R.id.item3:


                intent = new Intent(getActivity(), TodayMoneyActivity.class);
                startActivity(intent);

                break;


            case R.id.item4:

                intent = new Intent(getActivity(), TodayOrderActivity.class);
                startActivity(intent);

                break;
            case R.id.item5:

                intent = new Intent(getActivity(), ProjectListActivity.class);
                startActivity(intent);

                break;
            case R.id.item6:
                intent = new Intent(getActivity(), EditShopActivity.class);
                startActivity(intent);

                break;
            case R.id.item7:


                intent = new Intent(getActivity(), YUeActivity.class);
                startActivity(intent);

                break;

            case R.id.today_money:


                intent = new Intent(getActivity(), TodayMoneyActivity.class);
                startActivity(intent);

                break;


            case R.id.today_number:

                intent = new Intent(getActivity(), TodayOrderActivity.class);
                startActivity(intent);

                break;


            case R.id.item8:


                intent = new Intent(getActivity(), AllIncomeActivity.class);
                startActivity(intent);

                break;


        }

    }


    @Override
    public void onItemClick(int position) {

    }


    public void getData() {

        // Requests a fixed page size of 20 for the store's id at the current pageNo.
        NetWorkManager.getInstance()
                .getService()
                .fuwu_list(UserInfoStore.getInstance().getDefend_ID(),
                        20, pageNo)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<FuwuModel>() {
                    @Override
                    public void onSuccess(FuwuModel t) {


                        // On the first page an empty reply switches to the no-data layout and
                        // hides the list, but leaves mData, the refresh spinner and the load-more
                        // state as they were.
                        if (pageNo == 1) {
                            if (t.getRecords().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                                // Clears before adding so a refresh of page 1 replaces the list
                                // instead of appending duplicates.
                                mData.clear();
                                mData.addAll(t.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                // The listener reads mData at tap time, so it reflects whatever
                                // the list holds when the user taps, including items appended by
                                // later pages.
                                recycleAdapter.setOnItemClickListener(new FuWuAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {


                                        Intent intent = new Intent(getActivity(), EditProjectActivity.class);
                                        // Each value except img_url is turned into a String by
                                        // concatenating it with an empty string, so a
                                        // getServiceTypeId of 5 arrives as "5" and a null value
                                        // arrives as the text "null".
                                        intent.putExtra("service_id", "" + mData.get(position).getServiceTypeId());
                                        intent.putExtra("serviceItemId", "" + mData.get(position).getServiceItemId());
                                        intent.putExtra("number", "" + mData.get(position).getLimitedPurchaseQuantity());
                                        intent.putExtra("m_price", "" + mData.get(position).getMarketPrice());
                                        intent.putExtra("m_name", "" + mData.get(position).getServiceItemName());
                                        intent.putExtra("m_sjprice", "" + mData.get(position).getActualPrice());
                                        intent.putExtra("is_ptyh", "" + mData.get(position).getUniversalTicket());
                                        intent.putExtra("is_sjyh", "" + mData.get(position).getNonUniversalTicket());
                                        intent.putExtra("store_id", "" + mData.get(position).getStoreId());
                                        intent.putExtra("img_url", mData.get(position).getImage());
                                        startActivity(intent);
                                    }
                                });

                                historyRefreshLy.setRefreshing(false);


                                // Ends the load-more state with the first flag false, and the true
                                // second flag leaves further pages available.
                                recyclerView.loadMoreFinish(false, true);
                            }

                        } else {
                            // An empty later page stops the spinner and passes false as the second
                            // flag, which tells the list view that no further pages follow.
                            if (t.getRecords().size() == 0) {

                                historyRefreshLy.setRefreshing(false);
                                recyclerView.loadMoreFinish(false, false);
                            } else {
                                Log.i("数据大小", "==" + t.getRecords().size());
                                // Later pages are appended, so with 20 items already held and 20
                                // more received, mData holds 40 and positions 20 to 39 map to the
                                // new records.
                                mData.addAll(t.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                        super.onError(t);
                        // Both branches are empty, so a failed request leaves the list, spinner
                        // and empty view unchanged after the base handler runs.
                        if (pageNo == 1) {

                        } else {

                        }

                    }
                });


    }

    public void getUpdate() {
        NetWorkManager.getInstance()
                .getService()
                .get_version("")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<VerSionEntity>() {
                    @Override
                    public void onSuccess(VerSionEntity versionCode) {
                        UpdateConfig updateConfig = new UpdateConfig();
                        updateConfig.setForce(true);
                        // Only a strictly newer server version triggers a prompt: server 12
                        // against local 11 shows the update, while 11 against 11 does nothing.
                        if (versionCode.getVersionNumber() > Helper.getVersionCode()) {
                            // The mandatory path passes the config built above with
                            // setForce(true); the optional path omits updateConfig, so no forced
                            // config is applied.
                            if (versionCode.isMandatoryUpdate()) {
                                UpdateAppUtils
                                        .getInstance()
                                        .apkUrl(versionCode.getVersionFile())
                                        .updateTitle(versionCode.getVersionName())
                                        .updateConfig(updateConfig)
                                        .updateContent(versionCode.getUpdateContent())
                                        .update();
                            } else {
                                UpdateAppUtils
                                        .getInstance()
                                        .apkUrl(versionCode.getVersionFile())
                                        .updateTitle(versionCode.getVersionName())
                                        .updateContent(versionCode.getUpdateContent())
                                        .update();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
