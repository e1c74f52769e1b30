/*
 * Provides a search screen with a text field, recent and popular keyword tags, and a five-tab
 * pager of result pages. Every search path ends in search(): a tag tap, the keyboard action, the
 * search icon, clearing the field, or an event tagged "search_fragment". search() hides the
 * keyboard, switches between the history layout and the results layout, and posts the text on the
 * default EventBus under the tag "home_search". initView wires the listeners and builds the tabs,
 * and initData then loads the record and hot tags from the network.
 */
package com.caldelia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.SearchRecordEntity;
import com.caldelia.fragment.HomeSearchFragment;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.view.TagContainerLayout;
import com.caldelia.view.TagView;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeSearchActivity extends BaseActivity {


    @BindView(R.id.editText)
    EditText etSearch;//搜索框
    @BindView(R.id.tag_record)
    TagContainerLayout tagRecord;//最近搜索标签
    @BindView(R.id.tag_hot)
    TagContainerLayout tagHot;//热门标签
    @BindView(R.id.search_record)
    LinearLayout searchRecordLayout;//历史搜索布局
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;//搜索结果布局
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab definitions in display order. initTabLayout fills this list and the pager adapter reads
     * the same list, so tab index i and page index i always refer to the same entry.
     */
    private List<PartListBean.TypesBean> typesBeanList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Tapping a recent tag copies it into the field and searches it, and empty tag text is
        // ignored. setText also fires afterTextChanged, but only an empty result triggers the
        // reset path there.
        tagRecord.setOnTagClickListener(new TagView.OnTagClickListener() {//最近搜索标签点击事件
            @Override
            public void onTagClick(int position, String text) {
                if (!TextUtils.isEmpty(text)) {
                    etSearch.setText(text);
                    search(text);
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        // Popular tags behave the same as recent ones.
        tagHot.setOnTagClickListener(new TagView.OnTagClickListener() {//热门标签点击事件
            @Override
            public void onTagClick(int position, String text) {
                if (!TextUtils.isEmpty(text)) {
                    etSearch.setText(text);
                    search(text);

                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field (length 0) calls search with an empty string. That reloads
                // the tag lists, brings the history layout back and posts the empty text as well.
                if (s.length() == 0) {
                    search("");
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Both SEARCH and UNSPECIFIED action ids are accepted, so keyboards that report no
            // specific action on Enter still trigger a search. The text is trimmed first, so
            // whitespace-only input counts as empty.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                String s = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMessage("请输入搜索关键字");
                    // Returning false leaves the event unconsumed after the hint is shown, while
                    // returning true below consumes it.
                    return false;
                } else {
                    search(s);
                }
                return true;
            }
            return false;
        });

        initTabLayout();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The tag lists are fetched once when the screen opens, and search("") refetches them
        // whenever the field is cleared.
        getSearchRecord();
    }

    private void getSearchRecord() {
        // The response is handled asynchronously by RxUtil.handleResultAsync and tied to the
        // activity lifecycle through bindLifecycle. Failures go to ErrorHandleSubscriber's own
        // handling and leave the tags unchanged.
        NetWorkManager.getInstance()
                .getService()
                .searchRecord("")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SearchRecordEntity>() {
                    @Override
                    public void onSuccess(SearchRecordEntity searchRecordEntity) {
                        tagRecord.setTags(searchRecordEntity.getRecord());
                        tagHot.setTags(searchRecordEntity.getHot());
                    }
                });
    }

    /**
     * Builds five tab types, each with a key passed to its result page and a label shown on its
     * tab. The order here is the tab order.
     */
    private void initTabLayout() {
        PartListBean.TypesBean matter = new PartListBean.TypesBean();
        matter.setKey("matter");
        matter.setValue("问答");
        typesBeanList.add(matter);

        PartListBean.TypesBean study = new PartListBean.TypesBean();
        study.setKey("study");
        study.setValue("国学");
        typesBeanList.add(study);

        PartListBean.TypesBean text = new PartListBean.TypesBean();
        text.setKey("text");
        text.setValue("故事");
        typesBeanList.add(text);

        PartListBean.TypesBean classic = new PartListBean.TypesBean();
        classic.setKey("classic");
        classic.setValue("资讯");
        typesBeanList.add(classic);

        PartListBean.TypesBean dict = new PartListBean.TypesBean();
        dict.setKey("dict");
        dict.setValue("词典");
        typesBeanList.add(dict);

        for (PartListBean.TypesBean typesBean : typesBeanList) {
            tabLayout.addTab(tabLayout.newTab().setText(typesBean.getValue()));
        }
        // The offscreen limit equals the tab count (5), so all five pages stay created instead of
        // being destroyed when the user swipes away from them.
        viewPager.setOffscreenPageLimit(typesBeanList.size());
        PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager(), typesBeanList);
        viewPager.setAdapter(mAdapter);

        // Tab clicks move the pager, and the page listener below selects the matching tab, keeping
        // the two in step in either direction.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt has a tab for every page index because tabs and pages are built from
                // the same list.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Unlike the keyboard action, this text is not trimmed, so input of only spaces
                // passes the empty check and is searched as is.
                String text = etSearch.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入您要搜索的内容");
                    return;
                }
                search(text);
                break;
        }
    }

    /**
     * Central search entry: hides the soft keyboard if shown. An empty text refreshes the tags and
     * shows the history layout, and any other text shows the results layout. In both cases the
     * text is posted under "home_search" after the layouts switch.
     */
    private void search(String text) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (TextUtils.isEmpty(text)) {
            getSearchRecord();
            searchLayout.setVisibility(View.GONE);
            searchRecordLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            searchRecordLayout.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(text, "home_search");
    }

    /**
     * Receives strings posted under the tag "search_fragment". Only the key "matter" acts,
     * rerunning the current non-empty field text through search(). Other keys and an empty field
     * are ignored.
     */
    @Subscriber(tag = "search_fragment")
    public void subscribeSearch(String key) {
        if (TextUtils.equals(key, "matter")) {
            String text = etSearch.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                search(text);
            }
        }
    }

    /**
     * Creates one HomeSearchFragment per tab type up front, passing each type's key, and hands out
     * those same instances by position. Page titles come from the type labels.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private List<PartListBean.TypesBean> typesBeanList;
        private List<Fragment> fragmentList = new ArrayList<>();

        public PagerAdapter(FragmentManager fm, List<PartListBean.TypesBean> typesBeanList) {
            super(fm);
            this.typesBeanList = typesBeanList;
            for (int i = 0; i < typesBeanList.size(); i++) {
                HomeSearchFragment fragment = HomeSearchFragment.newInstance(typesBeanList.get(i).getKey(), 1);
                fragmentList.add(fragment);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the type list, which holds as many entries as fragmentList
            // because the constructor fills fragmentList from it.
            return typesBeanList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return typesBeanList.get(position).getValue();
        }
    }

    /**
     * Returns true, opting this activity into BaseActivity's EventBus handling, which
     * subscribeSearch relies on for delivery.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
