/*
 * Sends volume requests through the RobotServiceImpl singleton and reports success to the view via
 * callback objects that hold this presenter.
 */
package com.raltazo.robot.ui.control.play.more.search;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class SearchPresenter extends BasePresenter<SearchContract.SearchContractView>
        implements SearchContract.SearchContractPresenter {
    public SearchPresenter(SearchContract.SearchContractView baseView) {
        super(baseView);
    }

    @Override
    public void adjustVolume(String userGuid, String robotSerialNo, String direction) {
        // The direction goes both to the service and to the callback, which uses it to choose
        // between the up and down success messages.
        RobotServiceImpl.getInstance().setVolume(userGuid, robotSerialNo, direction,
                new VolumeAdjustCallback(this, direction));
    }

    @Override
    public void muteVolume(String userGuid, String robotSerialNo) {
        // The mute call goes through stopPlayer, which takes no direction argument.
        RobotServiceImpl.getInstance().stopPlayer(userGuid, robotSerialNo, new VolumeMuteCallback(this));
    }
}
