// Stand-in for SmartRefreshLayout 1.0.x (not served here): a FrameLayout around one content view; pulling the content down past its top starts a refresh, pulling up past its bottom loads more, each shown by a header/footer until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshLoadmoreListener mListener;
    private boolean mEnableLoadmore, mRefreshing, mLoading;
    private Integer mPrimaryColor;
    private float mDownY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more. */
    private int mDrag;
    private final int mTouchSlop, mTriggerDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (40 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (mHeader == null) {
            mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addPart(mHeader.getView(), Gravity.TOP);
        }
        if (mFooter == null) {
            mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addPart(mFooter.getView(), Gravity.BOTTOM);
        }
    }

    private void addPart(View part, int gravity) {
        part.setVisibility(GONE);
        if (mPrimaryColor != null) part.setBackgroundColor(mPrimaryColor);
        addView(part, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) return child;
        }
        return null;
    }

    /** The first colour is the background of header and footer. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId.length > 0) {
            mPrimaryColor = ContextCompat.getColor(getContext(), primaryColorId[0]);
            if (mHeader != null) mHeader.getView().setBackgroundColor(mPrimaryColor);
            if (mFooter != null) mFooter.getView().setBackgroundColor(mPrimaryColor);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /** Setting the listener also turns pull-up loading on. */
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        mEnableLoadmore = true;
        return this;
    }

    /** Starts a refresh as if the user had pulled down. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) return false;
        ensureParts();
        mRefreshing = true;
        mHeader.getView().setVisibility(VISIBLE);
        if (mListener != null) mListener.onRefresh(this);
        return true;
    }

    private void startLoadmore() {
        ensureParts();
        mLoading = true;
        mFooter.getView().setVisibility(VISIBLE);
        if (mListener != null) mListener.onLoadmore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) mHeader.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        if (mFooter != null) mFooter.getView().setVisibility(GONE);
        return this;
    }

    private void updateDrag(float dy) {
        View content = content();
        if (mDrag != 0 || content == null || mRefreshing || mLoading) return;
        if (dy > mTouchSlop && !content.canScrollVertically(-1)) mDrag = 1;
        else if (dy < -mTouchSlop && mEnableLoadmore && !content.canScrollVertically(1)) mDrag = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDrag = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            updateDrag(e.getY() - mDownY);
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        View content = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                updateDrag(dy);
                if (mDrag != 0 && content != null) content.setTranslationY(mDrag > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= mTriggerDistance) {
                    if (mDrag > 0) autoRefresh();
                    else if (mDrag < 0) startLoadmore();
                }
                mDrag = 0;
                return true;
        }
        return super.onTouchEvent(e);
    }
}
