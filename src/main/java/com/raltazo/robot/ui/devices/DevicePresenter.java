/*
 * Drives the device screen's data in a fixed chain. Construction requests user info at once, and
 * that callback stores the IM credentials before calling loginNim. A successful NIM login then
 * calls loginUiKit. Banner loading is separate and runs only when loadAdBanners is called.
 */
package com.raltazo.robot.ui.devices;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.im.LoginInfoStore;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class DevicePresenter extends BasePresenter<DeviceContract.DeviceView> implements DeviceContract.AdBannerLoader {

    public DevicePresenter(DeviceContract.DeviceView view) {
        super(view);
        // User info is requested as soon as the presenter is built, so the view passed in here is
        // the one that later receives loadUserOk.
        loadUserInfo();
    }

    /**
     * 登录IM
     */
    public void loginNim() {
        NIMClient.getService(AuthService.class).login(LoginInfoStore.loadLoginInfo()).setCallback(new ImLoginCallback(this));
    }

    /**
     * 登录uikit
     */
    public void loginUiKit() {
        // Reads the stored credentials twice, so it relies on UserInfoCallback having saved them
        // before the NIM login that leads here.
        NimUIKit.login(new LoginInfo(LoginInfoStore.loadLoginInfo().getAccount(), LoginInfoStore.loadLoginInfo().getToken()), new ImLoginResultCallback(this));
    }

    /**
     * 取用户信息
     */
    public void loadUserInfo() {
        RobotServiceImpl.getInstance().getUserInfo("babies", new UserInfoCallback(this));
    }

    /**
     * 加载广告栏
     */
    @Override
    public void loadAdBanners() {
        RobotServiceImpl.getInstance().getBannerAd("all", new AdBannerCallback(this));
    }
}
