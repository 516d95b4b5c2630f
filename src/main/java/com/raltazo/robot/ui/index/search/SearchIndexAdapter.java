/*
 * List adapter over Album items whose convert binds no item data, so each row stays as its layout
 * inflates.
 */
package com.raltazo.robot.ui.index.search;

import android.content.Context;

import com.raltazo.robot.bzcomponent.entity.Album;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SearchIndexAdapter extends CommonAdapter<Album> {
    public SearchIndexAdapter(Context context, int layoutId, List<Album> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Album item, int position) {

    }
}
