/*
 * Takes every touch inside this layout: onInterceptTouchEvent claims all events, so children never
 * see them, and onTouchEvent tracks the gesture from the down point. Each move is measured against
 * the stored down coordinates. A vertical move past 50 px looks up the child under the finger in
 * the attached RecyclerView, when one has been set. A horizontal move past 200 px leaves the event
 * unconsumed.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.raltazo.intell.commonlib.utils.LogUtils;

public class CustomLinearLayout extends LinearLayout {
    public RecyclerView mRecyclerView;
    public ItemClickListener onItemClickListener;
    /**
     * Coordinates of the last ACTION_DOWN, in this view's own space; every move delta is measured
     * from them.
     */
    int startX = 0;
    int startY = 0;

    public interface ItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view);
    }

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RecyclerView getmRecyclerView() {
        return this.mRecyclerView;
    }

    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.log("CustomLinearLayout onInterceptTouchEvent");
        // Returning true for every event sends the whole gesture to onTouchEvent, including
        // touches aimed at child views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String msg;
        boolean handled = true;
        LogUtils.log("CustomLinearLayout onTouchEvent");
        // Actions 0 to 3 are DOWN, UP, MOVE and CANCEL; any other action is consumed without
        // logging.
        switch (event.getAction()) {
            case 0:
                this.startX = (int) event.getX();
                this.startY = (int) event.getY();
                msg = "ACTION_DOWN X=" + this.startX + ".Y=" + this.startY;
                break;
            case 1:
                msg = "MotionEvent.ACTION_UP";
                break;
            case 2:
                // E.g. a down at x=100 followed by a move to x=350 gives dx=250, which is past the
                // 200 limit below.
                int dx = ((int) event.getX()) - this.startX;
                int dy = ((int) event.getY()) - this.startY;
                LogUtils.log("dx=" + dx + ",dy=" + dy);
                if (Math.abs(dy) > 50) {
                    if (this.mRecyclerView != null) {
                        // Needs mRecyclerView to be set through setmRecyclerView; without it the
                        // vertical check does nothing.
                        View child = this.mRecyclerView.findChildViewUnder(event.getX(), event.getY());
                        this.mRecyclerView.getChildLayoutPosition(child);
                    }
                }
                // a large horizontal move is not consumed here
                if (Math.abs(dx) > 200) {
                    handled = false;
                }
                msg = "ACTION_MOVE X=" + event.getX() + ".Y=" + event.getY();
                break;
            case 3:
                msg = "MotionEvent.ACTION_CANCEL";
                break;
            default:
                return true;
        }
        LogUtils.log(msg);
        return handled;
    }
}
