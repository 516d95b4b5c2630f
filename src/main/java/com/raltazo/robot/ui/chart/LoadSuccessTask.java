/*
 * Applies a history page: it ends the loading state, appends the page to the end of the adapter,
 * the top of the reversed list, and schedules LoadedScrollTask 500 ms later.
 */
package com.raltazo.robot.ui.chart;

import android.view.View;

import com.raltazo.intell.commonlib.utils.MainHandler;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;

import java.util.List;

class LoadSuccessTask implements Runnable {
    final List<AiMessageBean> messages;
    final HistoryLoadCallback callback;

    LoadSuccessTask(HistoryLoadCallback callback, List<AiMessageBean> messages) {
        this.callback = callback;
        this.messages = messages;
    }

    @Override
    public void run() {
        // Runs before the empty check, so an empty page still ends the loading state.
        callback.activity.sv_loading.setVisibility(View.GONE);
        callback.activity.loading = false;
        if (messages == null || messages.size() == 0) return;
        // A page whose first id equals the cursor holds nothing new, so it is dropped without a
        // scroll.
        if (!messages.get(0).getId().equals(callback.activity.lastId)) {
            callback.activity.mAiMsgAdapter.addDatas(messages);
            callback.activity.mAiMsgAdapter.notifyDataSetChanged();
        } else {
            return;
        }
        MainHandler.getInstance().postDelayed(new LoadedScrollTask(this), 500);
    }

}
