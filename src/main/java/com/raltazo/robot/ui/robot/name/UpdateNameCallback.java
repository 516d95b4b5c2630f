/*
 * Receives the reply to the rename request that VertifyRobotNamePresenter.updateName sends. In
 * both outcomes it hides that presenter's loading indicator, then tells the presenter's view
 * either that the update failed or which nickname was saved.
 */
package com.raltazo.robot.ui.robot.name;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;

class UpdateNameCallback implements HttpUtils.ResponseCallback<DeviceBind> {
    final VertifyRobotNamePresenter presenter;

    UpdateNameCallback(VertifyRobotNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        presenter.hideLoading();
        presenter.mView.onUpdateFail();
    }

    @Override
    public void onSuccess(DeviceBind deviceBind) {
        presenter.hideLoading();
        String nickname = deviceBind.getNickname().toString();
        presenter.mView.onUpdateSuccess(nickname);
    }
}
