/*
 * Declares the device screen's contract: the view reports that user info has loaded and shows
 * banners, and a separate loader type starts banner loading.
 */
package com.raltazo.robot.ui.devices;

import com.raltazo.robot.bzcomponent.entity.AdBanner;
import com.raltazo.intell.commonlib.uikit.BaseView;

import java.util.List;

public class DeviceContract {

    interface DeviceView extends BaseView {

        void loadUserOk();

        void showAdBanner(List<AdBanner.DataBean> banners);
    }

    interface AdBannerLoader{
        void loadAdBanners();
    }
}
