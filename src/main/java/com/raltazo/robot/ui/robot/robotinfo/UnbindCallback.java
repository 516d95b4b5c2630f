/*
 * Receives the unbind reply for RobotInfoPresenter. Success calls the view's unbindOk, and an
 * error shows a toast with the error's tips.
 */
package com.raltazo.robot.ui.robot.robotinfo;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.TResponse;

class UnbindCallback implements HttpUtils.ResponseCallback<TResponse> {
    final RobotInfoPresenter presenter;

    UnbindCallback(RobotInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        // When the error carries no tips, a fixed network-unavailable message is stored in the
        // error and shown instead.
        if (error.errorTips == null) {
            error.errorTips="网络不可用";
        }
        ToastUtils.show(error.errorTips);
    }

    @Override
    public void onSuccess(TResponse tResponse) {
        presenter.mView.unbindOk();
    }
}
