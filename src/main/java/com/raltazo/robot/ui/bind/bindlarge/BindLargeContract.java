/*
 * Contract between the bind screen and its presenter: the presenter reads the typed code from the
 * view and reports the lookup and bind results back through View2's callbacks.
 */
package com.raltazo.robot.ui.bind.bindlarge;

import android.widget.EditText;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;
import com.raltazo.robot.bzcomponent.entity.UserInfo;

public interface BindLargeContract {

    interface Presenter{
        void bindByCode();

        void bindDevice(UserInfo userInfo, RobotStatus status);
    }

    interface View2 extends BaseView{
        EditText getCode();

        void getRobotStatusSuccess(RobotStatus status);

        void onBindSuccess();

        void onBindFail();
    }
}
