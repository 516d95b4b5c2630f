/*
 * Classifies gestures on RecyclerView items and only takes over a gesture once one is recognised.
 * Down records the position and time, moves set flags, and up chooses between a tap and a long
 * press. When a flag is set, the item under the finger is looked up and reported to the
 * TouchListener, and returning true intercepts the gesture. A vertical drag also sets
 * DragViewListener.mDraging, so no second drag starts while one runs.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.raltazo.intell.commonlib.utils.LogUtils;

public class RecyclerViewTouch implements RecyclerView.OnItemTouchListener {
    private boolean isCanDrag = false;
    private boolean isLongPressUp = false;
    private boolean isMove = false;
    private boolean isSingleTapUp = false;
    private boolean isStartDrag = false;
    private long mDownTime;
    private TouchListener mListener;
    private int mLastDownX;
    private int mLastDownY;
    /**
     * System touch slop in pixels, the threshold every movement check compares against.
     */
    private int touchSlop = 0;

    public interface TouchListener {
        void onItemDragStart(View view, int i);

        void onItemLongPress(View view, int i);

        void onItemTap(View view, int i);
    }

    public RecyclerViewTouch(Context context, TouchListener mListener) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.mListener = mListener;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int i = -1;
        switch (ev.getAction()) {
            case 0:
                LogUtils.log("onInterceptTouchEvent MotionEvent.ACTION_DOWN");
                this.mLastDownX = x;
                this.mLastDownY = y;
                this.mDownTime = System.currentTimeMillis();
                // Each new down starts a fresh gesture, so the move flag is reset here.
                this.isMove = false;
                break;
            case 1:
                LogUtils.log("onInterceptTouchEvent MotionEvent.ACTION_UP");
                if (!this.isMove) {
                    // A press held over 1000 ms without moving counts as a long press, e.g. an up
                    // 1200 ms after down; a shorter press counts as a tap.
                    if (System.currentTimeMillis() - this.mDownTime > 1000) {
                        this.isLongPressUp = true;
                        break;
                    } else {
                        this.isSingleTapUp = true;
                        break;
                    }
                }
                break;
            case 2:
                LogUtils.log(" onInterceptTouchEvent MotionEvent.ACTION_MOVE=x=" + x + ",y=" + y + ",mLastDownY=" + this.mLastDownY);
                // A horizontal shift past the slop counts as movement, which rules out both tap
                // and long press on up.
                if (Math.abs(x - this.mLastDownX) > this.touchSlop) {
                    this.isMove = true;
                }
                // A drag needs vertical travel over twice the slop that also exceeds the
                // horizontal travel: with slop 8, dy=20 and dx=5 qualifies, but dy=20 and dx=25
                // does not.
                if (Math.abs(y - this.mLastDownY) > this.touchSlop * 2 && Math.abs(y - this.mLastDownY) > Math.abs(x - this.mLastDownX)) {
                    this.isCanDrag = true;
                    break;
                }
        }
        // Each flag is cleared before the child lookup, so a gesture over empty space is dropped
        // rather than retried on the next event.
        if (this.isCanDrag && !DragViewListener.mDraging) {
            this.isCanDrag = false;
            View view = rv.findChildViewUnder(ev.getX(), ev.getY());
            if (view == null) {
                return false;
            }
            i = rv.getChildLayoutPosition(view);
            DragViewListener.mDraging = true;
            this.mListener.onItemDragStart(view, i);
            return true;
        } else if (this.isSingleTapUp) {
            View view2 = rv.findChildViewUnder(ev.getX(), ev.getY());
            this.isSingleTapUp = false;
            if (view2 == null) {
                return false;
            }
            this.mListener.onItemTap(view2, rv.getChildLayoutPosition(view2));
            return true;
        } else if (!this.isLongPressUp) {
            return false;
        } else {
            View view3 = rv.findChildViewUnder(ev.getX(), ev.getY());
            this.isLongPressUp = false;
            if (view3 == null) {
                return false;
            }
            this.mListener.onItemLongPress(view3, rv.getChildLayoutPosition(view3));
            return true;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        String msg;
        switch (e.getAction()) {
            case 0:
                msg = "onTouchEvent MotionEvent.ACTION_DOWN";
                break;
            case 1:
                msg = "onTouchEvent MotionEvent.ACTION_UP";
                break;
            case 2:
                msg = "onTouchEvent MotionEvent.ACTION_MOVE";
                break;
            default:
                return;
        }
        LogUtils.log(msg);
    }
}
