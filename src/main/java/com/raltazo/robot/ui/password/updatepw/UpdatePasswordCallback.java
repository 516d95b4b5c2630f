/*
 * Receives the result of the password update request for one presenter. On either outcome it calls
 * the presenter's onRequestEnd. An error shows the server's tip text, and a success forwards to
 * the view's newPasswordSuccess.
 */
package com.raltazo.robot.ui.password.updatepw;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.UpdatePW;

class UpdatePasswordCallback implements HttpUtils.ResponseCallback<UpdatePW> {
    final NewPasswordPresenter presenter;
    UpdatePasswordCallback(NewPasswordPresenter newPasswordPresenter) {
        presenter=newPasswordPresenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // errorTips is the message carried by the failure object; it is shown as it is.
        ToastUtils.show(responeThrowable.errorTips);
        presenter.onRequestEnd();

    }

    @Override
    public void onSuccess(UpdatePW deviceAddResponse) {
        // onRequestEnd runs before the view is told, so the presenter's request handling finishes
        // before the screen reacts.
        presenter.onRequestEnd();
        presenter.view.newPasswordSuccess();

    }
}
