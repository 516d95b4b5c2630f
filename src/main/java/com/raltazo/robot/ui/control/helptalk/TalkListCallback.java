/*
 * Receives the fetched phrase list, attaches local icons by position through assignIcons, then
 * passes the same list to the view. Errors are dropped here, so onGetTalkListFail is not called
 * from this class.
 */
package com.raltazo.robot.ui.control.helptalk;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;

import java.util.List;

class TalkListCallback implements HttpUtils.ResponseCallback<HelpTalk> {
    final HelpTalkPresenter presenter;

    TalkListCallback(HelpTalkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HelpTalk helpTalk) {
        HelpTalkContract.View2 view2 = presenter.view;
        List<HelpTalk.DataBean> talkList = helpTalk.getData();
        // The return value is not needed because assignIcons changes the list in place.
        presenter.assignIcons(talkList);
        view2.onGetTalkListOk(talkList);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

    }
}
