/*
 * Pairs the password screen with its presenter. The view asks the presenter to check the current
 * Wi-Fi, send settings to an access point, update the state or detach. The presenter answers
 * through View2 with send results and one of five Wi-Fi states.
 */
package com.raltazo.robot.ui.configwifi.common.input;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.entity.ScanQRResult;

public interface InputWifiContract {

    interface Presenter{
        void checkCurrentWifi();

        void detachReceiver();

        void connectAp(ScanQRResult result, String ssid, String wifiPwd, String wifiType);

        void updateWifiState(String ssid, int frequency);
    }

    interface View2 extends BaseView{


        void onSendConfigV2Failed();

        void onSendConfigV2Success();

        void setNormalState(String ssid);

        void setChineseWifiState(String ssid);

        void setLediWifiState(String ssid);

        void set5GWifiState(String ssid);

        void setNoWifiState();
    }

}
