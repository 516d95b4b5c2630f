/*
 * Declares the view callbacks and the presenter action used to bind a device to a newly created
 * baby profile, implemented by the avatar screen and its presenter.
 */
package com.raltazo.robot.ui.baby.avatar;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.entity.QrCode;

public interface AvatarContract {

    interface View2 extends BaseView {
        void bindSuccess();

        void bindFail();

        void OTTFail();
    }


    interface Presenter {
        void bindDevice(QrCode qrCode, CreateBabyInfo createBabyInfo, String userToken);
    }
}
