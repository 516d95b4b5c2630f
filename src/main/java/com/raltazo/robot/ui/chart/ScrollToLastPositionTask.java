/*
 * Used after a poll added messages while the user was away from the newest one; it scrolls to the
 * saved lastPosition plus one and hides the zhedang view.
 */
package com.raltazo.robot.ui.chart;

import android.view.View;

import cn.alpha.intell.auldeybot.R;

class ScrollToLastPositionTask implements Runnable{

    final ChartActivity activity;

    ScrollToLastPositionTask(ChartActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // With lastPosition 3 this requests position 4; scrollToPosition moves only as far as
        // needed to bring that position into view.
        activity.layoutManager.scrollToPosition(activity.lastPosition + 1);
        activity.findView(R.id.zhedang).setVisibility(View.GONE);
    }
}
