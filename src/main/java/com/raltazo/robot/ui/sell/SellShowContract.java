/*
 * Defines the sell screen's MVP roles. The view exposes its tab layout and ViewPager, the
 * presenter loads the list and wires listeners, the model reads SellBeans, and LoadCallback
 * reports the outcome of a load.
 */
package com.raltazo.robot.ui.sell;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.entity.SellBean;
import com.raltazo.robot.xldmobdance.base.BaseModel;
import com.raltazo.robot.xldmobdance.base.IPresenter;

import java.util.List;

public interface SellShowContract {


    /**
     * Exposes the widgets so the presenter can attach its tab and page listeners.
     */
    interface View2 extends BaseView {
        TabLayout getTabLayout();

        ViewPager getViewPager();
    }

    interface Presenter extends IPresenter<View2> {
        List<SellBean> getExcelList();

        /**
         * Only valid once the view's tab layout and ViewPager have been created.
         */
        void setListener();
    }

    interface Model extends BaseModel {
        List<SellBean> loadSellList(Context context);
    }

    interface LoadCallback {
        void onDataLoaded();

        void onLoadFailed();
    }
}
