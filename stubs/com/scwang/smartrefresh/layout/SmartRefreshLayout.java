/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served here (only the
 * 2.x line under another package is). A FrameLayout around one content view: a pull down while the
 * content is at its top calls the refresh listener, a pull up while it is at its bottom calls the
 * load-more listener. The header/footer from the default creators is shown while a refresh/load
 * runs and hidden by finishRefresh/finishLoadMore. No XML attributes are read.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    //调用过 setEnableLoadMore 后，设置监听不再自动开启加载更多
    private boolean mManualLoadMore = false;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    //松手时拖动超过这个距离才触发
    private final int mTriggerDistance;
    private float mDownY;
    //1 下拉，-1 上拉，0 未拖动
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 60dp trigger, whereas the library compares the pull with the header or footer
        // height times its trigger rate.
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unlike the library, which uses a RefreshHeader or RefreshFooter placed as a child in
        // XML, this stub always adds its own, so such a child is treated as content.
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            View header = mRefreshHeader.getView();
            header.setVisibility(GONE);
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            View footer = mRefreshFooter.getView();
            footer.setVisibility(GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * 在分发前判断拖动，内容视图调用 requestDisallowInterceptTouchEvent 也不影响
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                boolean handled = super.dispatchTouchEvent(ev);
                //内容没有接收按下事件时，也接收后面的拖动
                return handled || canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && startDragIfPulled(ev.getY() - mDownY)) {
                    //开始拖动，取消内容视图正在处理的触摸
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragDirection != 0) {
                    // Content and header stay in place here, unlike the library, which slides them
                    // with the finger by the pull distance.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragDirection != 0) {
                    float dy = ev.getY() - mDownY;
                    if (mDragDirection == 1 && dy >= mTriggerDistance && canPullDown()) {
                        startRefresh();
                    } else if (mDragDirection == -1 && -dy >= mTriggerDistance && canPullUp()) {
                        startLoadMore();
                    }
                    mDragDirection = 0;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean startDragIfPulled(float dy) {
        if (dy > mTouchSlop && canPullDown()) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragDirection = -1;
        }
        return mDragDirection != 0;
    }

    private boolean canPullDown() {
        View target = findScrollTarget();
        return mEnableRefresh && !mRefreshing && !mLoading
                && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View target = findScrollTarget();
        return mEnableLoadMore && !mNoMoreData && !mRefreshing && !mLoading
                && (target == null || !target.canScrollVertically(1));
    }

    /**
     * 内容视图本身，或它里面第一个可滚动的视图
     */
    private View findScrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeaderOrFooter(child)) {
                continue;
            }
            View scrollable = findScrollable(child);
            return scrollable != null ? scrollable : child;
        }
        return null;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isHeaderOrFooter(View view) {
        return (mRefreshHeader != null && view == mRefreshHeader.getView())
                || (mRefreshFooter != null && view == mRefreshFooter.getView());
    }

    private void startRefresh() {
        if (mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(VISIBLE);
        }
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setVisibility(VISIBLE);
        }
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        if (mRefreshHeader != null) {
            // Hides the header at once, whereas the library first plays the header's finish
            // animation before closing.
            mRefreshHeader.getView().setVisibility(GONE);
        }
        //刷新成功后恢复“还有更多数据”
        if (success) {
            mNoMoreData = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }
}
