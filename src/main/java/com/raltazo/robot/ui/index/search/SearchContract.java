/*
 * Pairs a search presenter, which only declares release, with a view that receives the
 * popular-search list as AdBanner entries.
 */
package com.raltazo.robot.ui.index.search;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.AdBanner;

import java.util.List;

public interface SearchContract {
    interface Presenter {
        void release();
    }

    interface View2 extends BaseView {
        void PopularSearchList(List<AdBanner.DataBean> poplarSearchList);
    }
}
