/*
 * Relays the result of a user-info update back to the nickname presenter: on either outcome it
 * first hides the loading indicator, then tells the presenter's view that saving failed or which
 * screen name the server returned.
 */
package com.raltazo.robot.ui.acount.name;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.UpdateUserInfo;

class UpdateNameCallback implements HttpUtils.ResponseCallback<UpdateUserInfo> {

    final VertifyNamePresenter presenter;

    UpdateNameCallback(VertifyNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

        presenter.hideLoading();
        presenter.mView.onUpdateFail();
    }

    @Override
    public void onSuccess(UpdateUserInfo updateUserInfo) {

        presenter.hideLoading();
        presenter.mView.onUpdateSuccess(updateUserInfo.getScreen_name());
    }
}
