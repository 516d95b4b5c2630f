/*
 * Contract between the device-detail screen and its presenter: the view supplies the guid, serial
 * number and name label, and it receives unbindOk.
 */
package com.raltazo.robot.ui.robot.robotinfo;

import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;

public class RobotInfoContract {
    interface View2 extends BaseView {
        String getGuid();

        String getSerialNo();

        void unbindOk();

        TextView getNameEditText();
    }

    interface Presenter {
        void unbindRobot(String guid, String serialNumber);
    }
}
