/*
 * Receives a history page request's outcome and posts a success or failure task to MainHandler, so
 * the list and spinner are changed from that handler's thread. It keeps the activity and the
 * refresh flag, which LoadSuccessTask and LoadedScrollTask read later.
 */
package com.raltazo.robot.ui.chart;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.MainHandler;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;

import java.util.List;

class HistoryLoadCallback implements HttpUtils.ResponseCallback<List<AiMessageBean>> {
    final boolean refresh;
    final ChartActivity activity;

    HistoryLoadCallback(ChartActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onLoadFail(ExceptionHandle.ResponeThrowable e) {
        LogUtils.log("getData onLoadFail e" + e.errorTips);
        MainHandler.getInstance().post(new LoadFailTask(this));
    }

    @Override
    public void onLoadCompleted(List<AiMessageBean> sList) {
        LogUtils.log("getData onLoadCompleted sList" + sList.toString());
        MainHandler.getInstance().post(new LoadSuccessTask(this, sList));
    }
}
