package com.raltazo.robot.ui.robot;

import com.raltazo.intell.commonlib.uikit.BaseView;

/**
 * Declares the view callback and the presenter action used to reload user info.
 */
public class RobotContract {
    interface View2 extends BaseView {
        void onUserOk();
    }

    interface Presenter {
        void loadUserInfo();
    }
}
