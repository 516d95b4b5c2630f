package com.raltazo.robot.ui.configwifi.common.input;

import com.raltazo.intell.commonlib.uikit.BaseView;

public interface InputWifiContract {

    interface Presenter{

    }

    /**
     * Callbacks the presenter uses to drive the screen; each set*State call shows one SSID status.
     */
    interface View2 extends BaseView{


        void onSendConfigV2Failed();

        void onSendConfigV2Success();

        void setNormalState(String ssid);

        void setChineseWifiState(String ssid);

        void setLediWifiState(String ssid);

        void set5GWifiState(String ssid);

        /**
         * No Wi-Fi connected: shows the no-network layout in place of the normal one.
         */
        void setNoWifiState();
    }

}
