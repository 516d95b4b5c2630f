/*
 * Receives a track page from the Ximalaya SDK request and reports it to the view. A page whose
 * track list is null or empty counts as a failure, so the view resets its loading state without
 * adding rows.
 */
package com.raltazo.robot.ui.control.play.more;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

class TrackListCallback implements IDataCallBack<TrackList> {
    final TrackPresenter presenter;

    TrackListCallback(TrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TrackList object) {
        if (object.getTracks()!=null&&object.getTracks().size() > 0) {
            presenter.view.onListTracks(object);
        } else {
            presenter.view.onListTracksFail();
        }

    }

    @Override
    public void onError(int code, String message) {
        // Errors are logged and reported to the view, so the list returns to idle.
        LogUtils.error("statuscode:" + code + ",msg：" + message);
        presenter.view.onListTracksFail();
    }
}
