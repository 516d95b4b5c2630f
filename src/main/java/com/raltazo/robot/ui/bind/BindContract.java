/*
 * Declares the bind contract: the presenter takes a device code, the user's data and a robot type
 * and starts a bind, and its view is told whether the bind succeeded or failed.
 */
package com.raltazo.robot.ui.bind;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.entity.QrCode;

public interface BindContract {
    interface BindPresenter {
        void bind(QrCode qrCode,UserInfo userInfo,String robotType);
    }

    interface BindView extends BaseView {
        /**
         * Both views in this package treat a null result or a blank model as "keep the saved robot
         * type".
         */
        void bindSuccess(DeviceBind sList);

        void bindFail();
    }
}
