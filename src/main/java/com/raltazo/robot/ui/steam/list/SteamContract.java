/*
 * Declares both sides of the works list screen: the view receives the loaded list and a notice
 * after a delete, and the presenter loads a user's works and deletes one by user and work id.
 */
package com.raltazo.robot.ui.steam.list;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.SteamList;

import java.util.List;

public class SteamContract {
    interface SteamView extends BaseView{
        /**
         * 作品列表获取成功
         * */
        void onSteamListSuccess(List<SteamList.DataBean>  dataBeen);
        void onDeletedSuccess();

    }
    interface  SteamPresenterContract{
        /**
         * 拉取作品列表
         * */
        void loadSteamList(String userGuid);

        void deleteSteam(String userGuid, String steamGuid);
    }
}
