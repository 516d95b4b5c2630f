/*
 * ListView that asks a LoadMoreListener for the next page when scrolling stops at the bottom row,
 * with a footer showing either a loading spinner or a no-more-data text. A three-state flag guards
 * requests: NORMAL allows one and LOADING blocks further ones. restIdle, which the caller runs
 * after new items reach the adapter, moves to NORMAL or NOMORE by comparing the growth of the
 * adapter count with pageSize.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;

public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {

    enum LoadState {
        NORMAL, LOADING, NOMORE
    }

    public Context mContext;
    TextView mTipsTv;
    View footView;
    ProgressBar mProgressBar;

    public LoadState mCurrentState = LoadState.NORMAL;
    /**
     * Adapter count after the last full page, the baseline restIdle measures growth against.
     */
    int mPreAdapterCount = 0;
    int mCurrentPage = 0;

    boolean tipsNomore = true;

    public LoadMoreListener loadMoreListener;

    public AutoLoadListView(Context context) {
        this(context, null);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOnScrollListener(this);
        addFootView();
    }

    public void addFootView() {
        footView = LayoutInflater.from(mContext).inflate(R.layout.listview_footer_view, null);

        mTipsTv = (TextView) footView.findViewById(R.id.tip_tv);
        mProgressBar = (ProgressBar) footView.findViewById(R.id.progress_load);
        addFooterView(footView);
    }

    /**
     * Back to the state of a new view: the next page loaded is page 1.
     */
    public void clear() {
        mCurrentState = LoadState.NORMAL;
        mPreAdapterCount = 0;
        mCurrentPage = 0;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so this fires when the footer row is the last visible one.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (loadMoreListener != null) {
                LogUtils.debug("Scroll state:" + mCurrentState.name());
                if (mCurrentState == LoadState.NORMAL) {
                    loadMoreListener.onLoadMore();
                    // The state turns LOADING only after onLoadMore returns, so restIdle must not
                    // be called from within onLoadMore or its result is overwritten.
                    mCurrentState = LoadState.LOADING;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }


    public void setPageSize(int size) {
        this.pageSize = size;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    int nextPage;

    int pageSize;

    public int getNextPage() {
        return mCurrentPage + 1;
    }

    public void restIdle() {
        // The footer was added before any adapter, so getAdapter returns the footer-wrapping
        // adapter and its count includes the footer row.
        int currentAdapterCount = getAdapter().getCount();
        LogUtils.debug("restidle:" + currentAdapterCount);
        // With pageSize 10 and a baseline of 11, a count of 21 counts as a full page and moves to
        // the next page, while 15 means NOMORE. With pageSize left at 0, every call that does not
        // shrink the list counts as full.
        if (currentAdapterCount - mPreAdapterCount < pageSize) { // 如果增加小于了pageSize了,说明没有新的数据.
            mCurrentState = LoadState.NOMORE;
            showNoMoreData();
        } else {
            mCurrentPage += 1;
            mPreAdapterCount = currentAdapterCount;
            mCurrentState = LoadState.NORMAL;
            if (tipsNomore) {
                showLoading();
            } else {
                hiddenLoading();
                // The baseline is re-read after the footer row is removed, so the next comparison
                // is not off by one.
                mPreAdapterCount = getAdapter().getCount();
            }
        }
    }

    public void setTipsNomore(boolean tipsNomore) {
        this.tipsNomore = tipsNomore;
    }

    public void hiddenLoading() {
        removeFooterView(footView);
    }

    public void showLoading() {
        footView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTipsTv.setText("正在加载...");
    }

    public void showNoMoreData() {
        footView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTipsTv.setText("没有更多数据");
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
