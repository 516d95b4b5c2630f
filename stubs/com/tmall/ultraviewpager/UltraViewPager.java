// Stand-in for Alibaba's UltraViewPager library (com.tmall.ultraviewpager), written from its
// callers in this app: a ViewPager that can loop its pages endlessly and turn them on a timer,
// with a row of dots showing the current page.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UltraViewPager extends FrameLayout {
    /** Pages are turned sideways, the one mode of a ViewPager. */
    public enum ScrollMode { HORIZONTAL }

    /** The dots stand in a row. */
    public enum Orientation { HORIZONTAL }

    private static final int LOOP_COPIES = 300;

    private final ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private final LoopAdapter mLoopAdapter = new LoopAdapter();
    private boolean mInfiniteLoop;
    private int mAutoScrollInterval;
    private Indicator mIndicator;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mLoopAdapter.notifyDataSetChanged();
            if (mIndicator != null) {
                mIndicator.requestLayout();
                mIndicator.invalidate();
            }
        }
    };

    private final Runnable mAutoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            postDelayed(this, mAutoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.invalidate();
                }
            }
        });
    }

    /**
     * This stub ignores the argument and turns pages only sideways, unlike the UltraViewPager
     * library, which can also scroll its pages vertically.
     */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
        if (mInfiniteLoop) {
            mViewPager.setAdapter(mLoopAdapter);
            // Start in the middle of the copies, on the first page, so both directions are open.
            mViewPager.setCurrentItem(LOOP_COPIES / 2 * mAdapter.getCount(), false);
        } else {
            mViewPager.setAdapter(mAdapter);
        }
        if (mIndicator != null) {
            mIndicator.requestLayout();
        }
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        mInfiniteLoop = infiniteLoop;
        if (mAdapter != null) {
            setAdapter(mAdapter);
        }
    }

    /** Turns to the next page every intervalMs milliseconds. */
    public void setAutoScroll(int intervalMs) {
        mAutoScrollInterval = intervalMs;
        removeCallbacks(mAutoScroll);
        postDelayed(mAutoScroll, intervalMs);
    }

    public Indicator initIndicator() {
        mIndicator = new Indicator(getContext());
        return mIndicator;
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer waits while a finger is on the pages.
        if (mAutoScrollInterval > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mAutoScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mAutoScroll);
                postDelayed(mAutoScroll, mAutoScrollInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScrollInterval > 0) {
            removeCallbacks(mAutoScroll);
            postDelayed(mAutoScroll, mAutoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoScroll);
        super.onDetachedFromWindow();
    }

    private int realCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /** Shows the caller's pages LOOP_COPIES times over, so the pager seems to have no ends. */
    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = realCount();
            return count > 1 ? count * LOOP_COPIES : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mAdapter.instantiateItem(container, position % realCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mAdapter.destroyItem(container, position % realCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /** The row of dots, one per page, the current one in the focus colour. */
    public class Indicator extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mFocusColor;
        private int mNormalColor;
        private int mRadius;
        private final LayoutParams mParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        Indicator(Context context) {
            super(context);
        }

        /**
         * This stub ignores the orientation and always draws the dots in a row, unlike the
         * UltraViewPager library, which can also stack its indicator vertically.
         */
        public Indicator setOrientation(Orientation orientation) {
            return this;
        }

        public Indicator setFocusColor(int focusColor) {
            mFocusColor = focusColor;
            return this;
        }

        public Indicator setNormalColor(int normalColor) {
            mNormalColor = normalColor;
            return this;
        }

        public Indicator setMargin(int left, int top, int right, int bottom) {
            mParams.setMargins(left, top, right, bottom);
            return this;
        }

        public Indicator setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        public Indicator setGravity(int gravity) {
            mParams.gravity = gravity;
            return this;
        }

        public void build() {
            if (getParent() == null) {
                UltraViewPager.this.addView(this, mParams);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Dots are a diameter apart.
            int count = realCount();
            int width = count == 0 ? 0 : (count * 4 - 2) * mRadius;
            setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                    2 * mRadius + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = realCount();
            if (count == 0) {
                return;
            }
            int current = mViewPager.getCurrentItem() % count;
            for (int i = 0; i < count; i++) {
                mPaint.setColor(i == current ? mFocusColor : mNormalColor);
                canvas.drawCircle(getPaddingLeft() + mRadius + i * 4 * mRadius, getPaddingTop() + mRadius, mRadius, mPaint);
            }
        }
    }
}
