/*
 * Requests user info from RobotServiceImpl with the "babies" argument. UserInfoUpdateCallback
 * receives this presenter so it can reach the view afterwards.
 */
package com.raltazo.robot.ui.robot;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class RobotPresenter extends BasePresenter<RobotContract.View2> implements RobotContract.Presenter {

    public RobotPresenter(RobotContract.View2 contractView) {
        super(contractView);
    }

    @Override
    public void loadUserInfo() {
        RobotServiceImpl.getInstance().getUserInfo("babies", new UserInfoUpdateCallback(this));
    }
}
