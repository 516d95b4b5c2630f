/*
 * Sets a GridView's height to the sum of one measured item per row, taken from the adapter's
 * views. Both methods compute the same height; only measureAndFitHeight returns it.
 */
package com.raltazo.robot.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class GridViewHelper {

    /**
     * 按每行第一个子项的高度累加，设为 GridView 的高度
     * @param gridView
     * @return 计算出的总高度
     */
    public static int  measureAndFitHeight(GridView gridView){
        int rlCount = 0;
        int totalHeight = 0;
        ListAdapter listAdapter = gridView.getAdapter();
        // Without an adapter the height is left unchanged and 0 is returned.
        if (listAdapter == null)
        {
            return totalHeight;
        }
        rlCount = gridView.getNumColumns();
        // getNumColumns can be negative, for example AUTO_FIT before layout, and a step of 0 or
        // less would never end the loop.
        if (rlCount < 1)
        {
            rlCount = 1;
        }

        // Stepping by the column count measures only the first item of each row: with 7 items and
        // 3 columns it measures items 0, 3 and 6.
        for (int i = 0; i < listAdapter.getCount(); i = i + rlCount)
        {
            View listItem = listAdapter.getView(i, null, gridView);
            // Zero specs are UNSPECIFIED, so each item reports its natural height.
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
        return totalHeight;
    }

    /**
     * Same computation as measureAndFitHeight, without returning the height.
     */
    public static  void fitHeightToContent(GridView gridView){
        int rlCount = 0;
        int totalHeight = 0;
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }
        rlCount = gridView.getNumColumns();
        if (rlCount < 1)
        {
            rlCount = 1;
        }

        for (int i = 0; i < listAdapter.getCount(); i = i + rlCount)
        {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
        return ;
    }


}
