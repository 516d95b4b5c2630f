/*
 * Forwards a successful stopPlayer response to the view as a mute confirmation. Errors are
 * ignored, so a failed mute shows nothing.
 */
package com.raltazo.robot.ui.control.helptalk;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class MuteCallback implements HttpUtils.ResponseCallback<PushState>
{
    final HelpTalkPresenter presenter;


    MuteCallback(HelpTalkPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PushState pushState)
    {
        presenter.view.onVolumnMuteSuccess();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable)
    {

    }
}
