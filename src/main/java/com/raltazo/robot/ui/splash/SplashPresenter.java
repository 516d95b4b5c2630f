/*
 * Presenter for the splash screen. loadAd requests splash ads for the android platform, and
 * AdSplashCallback delivers the result to this presenter's view.
 */
package com.raltazo.robot.ui.splash;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class SplashPresenter extends BasePresenter<SplashContract.View2> implements SplashContract.Presenter {
    public SplashPresenter(SplashContract.View2 view) {
        super(view);
    }

    @Override
    public void loadAd() {
        RobotServiceImpl.getInstance().getSplashAd("android", new AdSplashCallback(this));
    }
}
