/*
 * Forwards the result of the create request to the presenter's view. Success hands over the
 * created data, while an error restores the button and shows the error's errorTips text as a
 * toast.
 */
package com.raltazo.robot.ui.baby.add;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;

class CreateBabyCallback implements HttpUtils.ResponseCallback<CreateBabyInfo> {

	final BabyAddPresenter presenter;

	CreateBabyCallback(BabyAddPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(CreateBabyInfo result) {
		presenter.view.createBabySuccess(result);
	}

	@Override
	public void onError(ExceptionHandle.ResponeThrowable e) {
		presenter.view.createBabyFail();
		ToastUtils.show(e.errorTips);
	}
}
