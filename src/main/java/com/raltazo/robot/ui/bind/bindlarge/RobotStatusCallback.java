/*
 * Handles the reply to the status lookup from bindByCode. An error hides the loading indicator and
 * shows its tip. A success copies the result into the status the presenter made and passes it to
 * the view, which starts the bind.
 */
package com.raltazo.robot.ui.bind.bindlarge;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;

//查询机器状态
  class RobotStatusCallback implements HttpUtils.ResponseCallback<RobotStatus> {
    final BindLargePresenter presenter;
    final RobotStatus status;

    RobotStatusCallback(BindLargePresenter presenter, RobotStatus status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        presenter.hideLoading();
        ToastUtils.showToast(e.errorTips);
    }

    @Override
    public void onSuccess(RobotStatus robotStatus) {
        // Only the serial number and ott are copied, and the loading indicator stays up for the
        // bind request that follows.
        status.setSerial_no(robotStatus.getSerial_no());
        status.setOtt(robotStatus.getOtt());
        presenter.view.getRobotStatusSuccess(status);
    }
}
