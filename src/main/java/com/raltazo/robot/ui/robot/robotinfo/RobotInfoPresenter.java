package com.raltazo.robot.ui.robot.robotinfo;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class RobotInfoPresenter extends BasePresenter<RobotInfoContract.View2> implements RobotInfoContract.Presenter {
    public RobotInfoPresenter(RobotInfoContract.View2 view) {
        super(view);
    }

    @Override
    public void unbindRobot(String guid, String serialNumber) {
        // The unbind goes through unbindRobot with the robot's guid and serial number.
        RobotServiceImpl.getInstance().unbindRobot(guid, serialNumber, new UnbindCallback(this));
    }

}
