/*
 * Runs after a history page is shown: on the initial refresh load it scrolls the list as far
 * toward the newest message as it can, and on every load it hides the zhedang view.
 */
package com.raltazo.robot.ui.chart;

import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;

class LoadedScrollTask implements Runnable {

    final LoadSuccessTask parent;
    LoadedScrollTask(LoadSuccessTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        LogUtils.log("zhijin msg_list.getHeight():"+parent.callback.activity.msg_list.getHeight());
        LogUtils.log("zhijin msg_list.getMeasuredHeight():"+parent.callback.activity.msg_list.getMeasuredHeight());
        if (parent.callback.refresh) {
            // The huge offset is clipped to the scrollable range, so this reaches the bottom
            // whatever the content height.
            parent.callback.activity.msg_list.smoothScrollBy(0, 99999999);
        }
        parent.callback.activity.findView(R.id.zhedang).setVisibility(View.GONE);

    }
}
