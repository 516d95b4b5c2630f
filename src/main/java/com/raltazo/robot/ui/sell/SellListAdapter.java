/*
 * Renders each item's toString() into the list_view_content view of the row layout it is given.
 * The category page uses it to list its question titles.
 */
package com.raltazo.robot.ui.sell;

import android.content.Context;

import cn.alpha.intell.auldeybot.R;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SellListAdapter extends CommonAdapter{


    public SellListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {

        viewHolder.setText(R.id.list_view_content, item.toString());

    }
}
