/*
 * Handles one poll request: it merges a non-null page into the list, then schedules the next poll
 * 10000 ms later if the activity's handler still exists. A failure goes through
 * PollResumeFailTask, which re-arms the poll the same way.
 */
package com.raltazo.robot.ui.chart;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.MainHandler;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;

import java.util.List;

class PollCallback implements HttpUtils.ResponseCallback<List<AiMessageBean>> {
    final ChartActivity activity;

    PollCallback(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFail(ExceptionHandle.ResponeThrowable e) {
        MainHandler.getInstance().post(new PollResumeFailTask(this));
    }

    @Override
    public void onLoadCompleted(List<AiMessageBean> sList) {
        if (sList != null) {
            activity.processNewAiMsg(sList);
        }
        // the handler is cleared once the activity is destroyed
        if (activity.mHandler != null) {
            // The literal 1 equals ChartActivity.TYPE_RCV_MSG, so the handler runs manualRcvAiMsg
            // again.
            activity.mHandler.sendEmptyMessageDelayed(1, 10000);
        }
        // Cleared last, after the merge, so a scroll during the merge cannot start a history load.
        activity.loading = false;
    }
}
