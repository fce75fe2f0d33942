// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which Maven Central does not serve: a layout
// around one content view (usable in XML) that refreshes when pulled down and loads more when pulled up or when its
// RecyclerView content is scrolled to the end. autoRefresh()/autoLoadmore() do what those gestures do: the state
// moves to Refreshing/Loading, a header/footer line shows, and the listeners (both spellings, and the multi-purpose
// one) are called on the main thread; finishRefresh()/finishLoadmore() end it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Header header;
    private final Footer footer;
    private final int extent;
    private final int touchSlop;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private float downY;
    private float pulled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extent = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new Header(context, "正在刷新...");
        footer = new Footer(context, "正在加载...");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            autoLoadmore();
                        }
                    }
                });
            }
        }
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    private void addIndicators() {
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.TOP));
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.BOTTOM));
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    // A drag down where the content is at its top pulls the header; a drag up where it is at its end pulls the footer.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                return true;
            }
            if (dy < -touchSlop && enableLoadmore && !loadmoreFinished && !content.canScrollVertically(1)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // In this stub the drag only feeds the listener: neither the header nor the
                // content moves with the finger, unlike the library, which offsets them during the
                // pull.
                pulled = ev.getY() - downY;
                if (multiPurposeListener != null && pulled > 0) {
                    multiPurposeListener.onHeaderPulling(header, pulled / extent, (int) pulled, extent, extent);
                } else if (multiPurposeListener != null && pulled < 0) {
                    multiPurposeListener.onFooterPulling(footer, -pulled / extent, (int) -pulled, extent, extent);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled >= extent) {
                    autoRefresh();
                } else if (pulled <= -extent) {
                    autoLoadmore();
                } else if (multiPurposeListener != null && pulled > 0) {
                    multiPurposeListener.onHeaderReleasing(header, 0f, 0, extent, extent);
                } else if (multiPurposeListener != null && pulled < 0) {
                    multiPurposeListener.onFooterReleasing(footer, 0f, 0, extent, extent);
                }
                pulled = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, oldState, newState);
        }
    }

    @Override
    public boolean autoRefresh() {
        // In this stub, with no refresh or multi-purpose listener set, nothing starts and false is
        // returned; the library refreshes anyway and finishes on its own after a delay.
        if (!enableRefresh || state != RefreshState.None
                || (refreshListener == null && multiPurposeListener == null)) {
            return false;
        }
        moveTo(RefreshState.PullDownToRefresh);
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMultiPurposeListener multi = multiPurposeListener;
                if (multi != null) {
                    multi.onHeaderPulling(header, 1f, extent, extent, extent);
                }
                moveTo(RefreshState.ReleaseToRefresh);
                if (multi != null) {
                    multi.onHeaderReleased(header, extent, extent);
                }
                moveTo(RefreshState.RefreshReleased);
                if (multi != null) {
                    multi.onHeaderReleasing(header, 1f, extent, extent, extent);
                    multi.onHeaderStartAnimator(header, extent, extent);
                }
                header.setVisibility(VISIBLE);
                moveTo(RefreshState.Refreshing);
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
                if (multi != null) {
                    multi.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreFinished || state != RefreshState.None
                || (loadmoreListener == null && loadMoreListener == null && multiPurposeListener == null)) {
            return false;
        }
        moveTo(RefreshState.PullUpToLoad);
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMultiPurposeListener multi = multiPurposeListener;
                if (multi != null) {
                    multi.onFooterPulling(footer, 1f, extent, extent, extent);
                }
                moveTo(RefreshState.ReleaseToLoad);
                if (multi != null) {
                    multi.onFooterReleased(footer, extent, extent);
                }
                moveTo(RefreshState.LoadReleased);
                if (multi != null) {
                    multi.onFooterReleasing(footer, 1f, extent, extent, extent);
                    multi.onFooterStartAnimator(footer, extent, extent);
                }
                footer.setVisibility(VISIBLE);
                moveTo(RefreshState.Loading);
                if (loadmoreListener != null) {
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
                if (multi != null) {
                    multi.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        return autoLoadmore();
    }

    @Override
    public RefreshLayout finishRefresh() {
        // In this stub the refresh ends at once and the header is simply hidden, whereas the
        // library waits briefly and animates the header away.
        if (state == RefreshState.Refreshing) {
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, true);
            }
            moveTo(RefreshState.RefreshFinish);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderReleasing(header, 0f, 0, extent, extent);
            }
            header.setVisibility(GONE);
            moveTo(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == RefreshState.Loading) {
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(footer, true);
            }
            moveTo(RefreshState.LoadFinish);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterReleasing(footer, 0f, 0, extent, extent);
            }
            footer.setVisibility(GONE);
            moveTo(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadmore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadmore();
        loadmoreFinished = true;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enable) {
        return setEnableLoadmore(enable);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private static class Header extends TextView implements RefreshHeader {
        Header(Context context, String text) {
            super(context);
            setText(text);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setBackgroundColor(Color.WHITE);
            setVisibility(GONE);
        }
    }

    private static class Footer extends TextView implements RefreshFooter {
        Footer(Context context, String text) {
            super(context);
            setText(text);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setBackgroundColor(Color.WHITE);
            setVisibility(GONE);
        }
    }
}
