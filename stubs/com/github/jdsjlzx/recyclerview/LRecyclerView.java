/*
 * Replacement for LRecyclerView, written from the app's calls: a RecyclerView with a refresh
 * listener (fired by pulling down from the top of the list, or by refresh()) and a load-more
 * listener (fired when scrolled to the last row while load-more is enabled and not at "no more"),
 * showing the load-more state as a footer row of its LRecyclerViewAdapter.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private LRecyclerViewAdapter wrapper;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loading;
    private boolean refreshing;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private int hintColor = 0xff999999;
    private int footerBgColor = 0;
    private float downY;
    private boolean downAtTop;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        super.setAdapter(adapter);
        updateFooter();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Starts a refresh as the pull-down gesture does: clears "no more" and calls the listener. */
    public void refresh() {
        if (onRefreshListener == null) {
            return;
        }
        refreshing = true;
        loading = false;
        noMore = false;
        updateFooter();
        onRefreshListener.onRefresh();
    }

    /** Ends a refresh or a load-more. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        updateFooter();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loading = false;
        }
        updateFooter();
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        updateFooter();
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        this.hintColor = ContextCompat.getColor(getContext(), hintColor);
        footerBgColor = ContextCompat.getColor(getContext(), backgroundColor);
        updateFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downAtTop = !canScrollVertically(-1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downAtTop
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            downAtTop = false;
            refresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkLoadMore() {
        post(new Runnable() {
            @Override
            public void run() {
                LayoutManager lm = getLayoutManager();
                Adapter adapter = getAdapter();
                if (onLoadMoreListener == null || !loadMoreEnabled || noMore || loading || refreshing
                        || !(lm instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0
                        || ((LinearLayoutManager) lm).findLastVisibleItemPosition() < adapter.getItemCount() - 1) {
                    return;
                }
                loading = true;
                updateFooter();
                onLoadMoreListener.onLoadMore();
            }
        });
    }

    private void updateFooter() {
        if (wrapper == null) {
            return;
        }
        String text = null;
        if (loadMoreEnabled && onLoadMoreListener != null) {
            text = loading ? loadingHint : noMore ? noMoreHint : null;
        }
        wrapper.setFooter(text, hintColor, footerBgColor);
    }
}
