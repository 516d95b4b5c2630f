/*
 * Forwards the outcome of a track search to the presenter's view: a SearchTrackList goes to
 * onListTracks, while the error code and message are dropped and onListTracksFail is called.
 */
package com.raltazo.robot.ui.control.play.more.search.voice;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;

class TracksCallback implements IDataCallBack<SearchTrackList> {
    final VoicePresenter presenter;

    TracksCallback(VoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SearchTrackList searchTrackList) {
        presenter.view.onListTracks(searchTrackList);
    }

    @Override
    public void onError(int i, String s) {
        presenter.view.onListTracksFail();
    }
}
