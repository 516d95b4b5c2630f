/*
 * Declares the splash view, which receives ad entries, and the presenter, which starts loading
 * them.
 */
package com.raltazo.robot.ui.splash;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.AdSplash;

import java.util.List;

public class SplashContract {
    interface View2 extends BaseView {
        void showAdSplash(List<AdSplash.DataBean> adSplash);
    }

    interface Presenter {
        void loadAd();
    }
}
