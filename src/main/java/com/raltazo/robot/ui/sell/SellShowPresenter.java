/*
 * Drives the sell screen. start creates the Excel model, and getExcelList delegates to it with the
 * presenter's context. setListener keeps the tabs and pages in step: selecting a tab moves the
 * ViewPager, and a selected page selects its tab.
 */
package com.raltazo.robot.ui.sell;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.raltazo.robot.entity.SellBean;
import com.raltazo.robot.xldmobdance.base.BasePresenter;

import java.util.List;

public class SellShowPresenter extends BasePresenter<SellShowContract.View2, SellShowContract.Model> implements
        SellShowContract.Presenter, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    TabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    public void start() {
        // getExcelList uses mModel, so start must run before any load.
        mModel = new ExcelSellModel();

    }

    @Override
    public void setListener() {
        // Reads the widgets only after the activity has built them. Calling this earlier would
        // store nulls.
        mTabLayout = mView.getTabLayout();
        mViewPager = mView.getViewPager();
        // setOnTabSelectedListener replaces any existing tab listener, while the page listener is
        // added alongside others.
        mTabLayout.setOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public List<SellBean> getExcelList() {
        return mModel.loadSellList(mContext);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // getTabAt returns null for a position without a tab, so the tab count must match the page
        // count.
        mTabLayout.getTabAt(position).select();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
