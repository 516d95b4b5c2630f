package com.raltazo.robot.ui.sell;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raltazo.robot.entity.SellBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one SellShowPageFragment per SellBean. Each page's title is that bean's type, which the
 * tab layout uses for its labels.
 */
public class SellPagerAdapter extends FragmentPagerAdapter {

    private List<SellBean> mList = new ArrayList<>();
    public SellPagerAdapter(FragmentManager fm, List<SellBean> list) {
        super(fm);
        // Stores the caller's list reference, so the page count follows the activity's mList.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its bean through the fragment's arguments bundle.
        return SellShowPageFragment.newInstance(mList.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getType();
    }
}
