/*
 * Pairs the play screen with its presenter. The presenter sends volume changes or mute for a user
 * and token, and the view receives one success call per operation.
 */
package com.raltazo.robot.ui.control.play;

import com.raltazo.intell.commonlib.uikit.BaseView;

public interface MediaPlayContract {

    interface View2 extends BaseView {
        void onVolumnUpSuccess();

        void onVolumnDownSuccess();

        void onVolumnMuteSuccess();
    }

    interface Presenter {
        void changeVolume(String userGuid, String userToken, String action);

        void mute(String userGuid, String userToken);
    }
}
