/*
 * Forwards the bind request to the robot service, taking the baby guid from the baby info and the
 * serial number and one-time token from the scanned code.
 */
package com.raltazo.robot.ui.baby.avatar;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.entity.QrCode;

public class AvatarPresenter extends BasePresenter<AvatarContract.View2> implements AvatarContract.Presenter {
    public AvatarPresenter(AvatarContract.View2 view) {
        super(view);
    }

    @Override
    public void bindDevice(QrCode qrCode, CreateBabyInfo createBabyInfo, String userToken) {
        // The result arrives later through BindCallback, which keeps this presenter to reach the
        // view.
        RobotServiceImpl.getInstance().bindDevice(createBabyInfo.getGuid(), qrCode.getSerial_no(), userToken, qrCode.getOtt(), new BindCallback(this));
    }
}
