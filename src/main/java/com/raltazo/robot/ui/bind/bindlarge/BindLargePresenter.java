/*
 * Runs a two-step bind: bindByCode looks the robot up by the typed code, then bindDevice binds it
 * for the current baby.
 */
package com.raltazo.robot.ui.bind.bindlarge;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;
import com.raltazo.robot.bzcomponent.entity.UserInfo;

public class BindLargePresenter extends BasePresenter<BindLargeContract.View2> implements BindLargeContract.Presenter{
    public BindLargePresenter(BindLargeContract.View2 v) {
        super(v);
    }

    @Override
    public void bindDevice(UserInfo userInfo, RobotStatus robotStatus) {
        String guid="0";
        // With no babies the guid stays "0"; otherwise the guid from getBabyInfo is sent.
        if(userInfo.getBabies().getData().size()>0)
           guid = userInfo.getBabyInfo().getGuid();
        RobotServiceImpl.getInstance().bindDevice(guid, robotStatus.getSerial_no(),"ZN22101", robotStatus.getOtt(), new BindDeviceCallback(this));
    }


    @Override
    public void bindByCode() {
        // This empty status is filled in by RobotStatusCallback and then handed to the view.
        final RobotStatus robotStatus = new RobotStatus();
       // The indicator stays shown across both requests. RobotStatusCallback hides it only on
       // error, and BindDeviceCallback hides it on either outcome.
       showLoading();
        RobotServiceImpl.getInstance().getRobotStatus(view.getCode().getText().toString(), new RobotStatusCallback(this, robotStatus));
    }

}
