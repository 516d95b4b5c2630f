/*
 * Reports the result of the speaker-order request from pushHelpTalk. Success and failure each go
 * to the matching view method, which hides the loading indicator and shows a toast.
 */
package com.raltazo.robot.ui.control.helptalk;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class PushStateCallback implements HttpUtils.ResponseCallback<PushState>
{
    final HelpTalkPresenter presenter;

    PushStateCallback(HelpTalkPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PushState pushState)
    {
        presenter.view.onPushSuccess();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable)
    {
        // Logs the error message before telling the view the push failed.
        LogUtils.debug("ExceptionHandle.ResponeThrowable:"+responeThrowable.message);
        presenter.view.onPushFail();
    }
}
