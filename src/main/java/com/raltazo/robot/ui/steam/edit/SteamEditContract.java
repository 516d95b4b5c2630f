/*
 * Declares the steam editor contract: operations the presenter offers to create, update or push a
 * steam, and callbacks through which the view learns whether saving succeeded.
 */
package com.raltazo.robot.ui.steam.edit;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.SteamCreate;

public class SteamEditContract {

    interface SteamOperations {

        //创建
        void createSteam(String provider, SteamCreate steamCreate);

        //更新
        void updateSteam(String provider, String id, SteamCreate steamCreate);

        //消息
        void pushSteam(String deviceid, SteamCreate steamCreate);
    }

    interface SteamEditView2 extends BaseView {

        void onSteamSaveSuccess();

        void onSteamSaveFail();
    }
}
