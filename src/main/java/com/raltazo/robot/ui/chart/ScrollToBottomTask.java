/*
 * Scrolls a list that grew from a poll toward its newest message and hides the zhedang view, after
 * the 500 ms delay set in processNewAiMsg.
 */
package com.raltazo.robot.ui.chart;

import android.view.View;

import cn.alpha.intell.auldeybot.R;

class ScrollToBottomTask implements Runnable{

    final ChartActivity activity;

    ScrollToBottomTask(ChartActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // The oversized offset is clipped to the scrollable range, so it lands at the bottom of
        // the reversed list.
        activity.msg_list.smoothScrollBy(0, 99999999);
        activity.findView(R.id.zhedang).setVisibility(View.GONE);
    }
}
