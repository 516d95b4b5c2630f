/*
 * Two sides of the search screen's volume control: the presenter sends adjust and mute requests
 * for a user and robot, and the view gets one success callback per outcome.
 */
package com.raltazo.robot.ui.control.play.more.search;

import com.raltazo.intell.commonlib.uikit.BaseView;

public interface SearchContract {

    interface SearchContractView extends BaseView {
        void onVolumnUpSuccess();
        void onVolumnDownSuccess();
        void onVolumnMuteSuccess();
    }

    interface SearchContractPresenter {
        void adjustVolume(String userGuid, String robotSerialNo, String volType);
        void muteVolume(String userGuid, String robotSerialNo);
    }
}
