/*
 * Hosts the sell screen. initView requests read-storage permission, and ExcelLoadSubscriber then
 * loads the list into mList. On success, SellShowLoadCallback builds the ViewPager, then the tab
 * layout, then has the presenter attach listeners. That order matters: the tabs are bound to an
 * existing ViewPager, and the presenter reads both widgets back through View2.
 */
package com.raltazo.robot.ui.sell;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.entity.SellBean;
import com.raltazo.robot.xldmobdance.base.UI;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

public class SellShowActivity extends UI<SellShowContract.Presenter> implements SellShowContract.View2 {

    /**
     * Shared with ExcelLoadSubscriber and SellShowLoadCallback, which write and read it directly.
     * It stays null until a load is delivered.
     */
    List<SellBean> mList;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    private void initData(SellShowContract.LoadCallback callback) {

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new ExcelLoadSubscriber(this,callback));

    }

    /**
     * Must run after initViewPager, because setupWithViewPager needs mViewPager and its adapter to
     * exist.
     */
    final void initTabLayout() {
        //初始化标签
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).getType();
            mTabLayout.addTab(mTabLayout.newTab());

        }
        // Binding to the ViewPager rebuilds the tabs from the adapter's page titles. Scrollable
        // mode keeps many categories reachable.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    final void initViewPager() {
        // 初始化viewpager 并关联viewpager
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter gets mList itself, so mList must be loaded before this call.
        mViewPager.setAdapter(new SellPagerAdapter(getSupportFragmentManager(), mList));
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_sell_show;
    }

    @Override
    protected SellShowContract.Presenter onLoadPresenter() {
        return new SellShowPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Loading starts here asynchronously, and the tabs and pages appear only after the
        // callback fires.
        initData(new SellShowLoadCallback(this));
    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }
}
