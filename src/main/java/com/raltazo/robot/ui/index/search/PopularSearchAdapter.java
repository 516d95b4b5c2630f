/*
 * List adapter for popular searches. CommonAdapter calls convert for each row with its ViewHolder
 * and Album, and convert puts the album's name into the pop_tv text view.
 */
package com.raltazo.robot.ui.index.search;

import android.content.Context;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.bzcomponent.entity.Album;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class PopularSearchAdapter extends CommonAdapter<Album> {

    public PopularSearchAdapter(Context context, int layoutId, List<Album> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Album item, int position) {

        TextView textView = viewHolder.getView(R.id.pop_tv);
        textView.setText(item.getName());


    }
}
