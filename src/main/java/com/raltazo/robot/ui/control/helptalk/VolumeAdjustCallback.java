/*
 * Reports a volume change back to the screen. The direction given at construction picks the
 * message on success, and a failure shows a toast directly without going through the view.
 */
package com.raltazo.robot.ui.control.helptalk;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeAdjustCallback implements HttpUtils.ResponseCallback<PushState> {
    final HelpTalkPresenter presenter;


    final String direction;

    VolumeAdjustCallback(HelpTalkPresenter presenter, String direction) {
        this.presenter = presenter;
        this.direction = direction;
    }

    @Override
    public void onSuccess(PushState pushState) {
        // Only exactly "up" gives the increase message; any other value, such as "down", gives the
        // decrease message.
        if (direction.equals("up")) {
            presenter.view.onVolumnUpSuccess();
        } else {
            presenter.view.onVolumnDownSuccess();
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.show("音量调整失败");
    }
}
