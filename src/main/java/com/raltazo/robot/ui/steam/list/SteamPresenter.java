/*
 * Turns view requests into calls on RobotServiceImpl and routes the answers back through
 * SteamListCallback and DeleteCallback, which read this presenter's view and background table.
 */
package com.raltazo.robot.ui.steam.list;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class SteamPresenter extends BasePresenter<SteamContract.SteamView> implements SteamContract.SteamPresenterContract {
    /**
     * Holds six backgrounds, and SteamListCallback indexes it modulo 6, so its length has to stay
     * six.
     */
    public  Integer[] bgResources={R.drawable.selector_steam_bg01,R.drawable.selector_steam_bg02,R.drawable.selector_steam_bg03,
            R.drawable.selector_steam_bg04,R.drawable.selector_steam_bg05,R.drawable.selector_steam_bg06};
    public SteamPresenter(SteamContract.SteamView view) {
        super(view);
    }

    /**
     * 获取作品列表
     */
    @Override
    public void loadSteamList(String userGuid) {
        // Each call builds a new SteamListCallback, so overlapping loads each reach the view when
        // they return.
        RobotServiceImpl.getInstance().getSteamList(userGuid, "1", "50", new SteamListCallback(this));
    }

    @Override
    public void deleteSteam(String userGuid, String steamGuid) {
        // Deletion goes through deleteSteam with the work's uuid as the second argument.
        RobotServiceImpl.getInstance().deleteSteam(userGuid, steamGuid, new DeleteCallback(this));
    }

}
