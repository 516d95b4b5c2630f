/*
 * Turns a scanned or typed device code into a bind request. It takes the guid of the user's first
 * baby, or "0" when the user has none, and sends it with the serial number, robot type and
 * one-time token to the bind service. The answer comes back through BindResultCallback, which
 * reports to this presenter's view.
 */
package com.raltazo.robot.ui.bind;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.entity.QrCode;

public class BindPresenterImpl extends BasePresenter<BindContract.BindView> implements BindContract.BindPresenter {



    public BindPresenterImpl(BindContract.BindView view) {
        super(view);
    }

    @Override
    public void bind(QrCode qrCode,UserInfo userInfo,String robotType) {

        // With two babies the first one's guid is sent; with none the default "0" is sent.
        String guid = "0";
        if (userInfo.getBabies().getData().size() > 0) {
            guid = userInfo.getBabies().getData().get(0).getGuid();
        }

        LogUtils.debug("jdoe guid:"+guid);
        LogUtils.debug("jdoe  qrCode.getSerial_no():" +  qrCode.getSerial_no());
        LogUtils.debug("jdoe robotType:"+robotType);
        // The token is logged masked, unlike the other values.
        LogUtils.debug("jdoe  qrCode.getOtt(): ****");
        RobotServiceImpl.getInstance().bindDevice(guid,qrCode.getSerial_no(), robotType, qrCode.getOtt(), new BindResultCallback(BindPresenterImpl.this));
    }
}
