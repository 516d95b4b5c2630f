/*
 * Binds each album entry to a list row: its name, its track count in parentheses followed by a
 * suffix, and its cover drawn as a circular image by the shared image loader. CommonAdapter
 * handles the row views and calls convert for each row it shows.
 */
package com.raltazo.robot.ui.control.play.album;

import android.content.Context;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AlbumAdapter extends CommonAdapter<AlbumList.DataBean> {

    public AlbumAdapter(Context context, int layoutId, List<AlbumList.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AlbumList.DataBean album, int position) {
        holder.setText(R.id.item_album_title, album.getName());
        // For a total count of 12 the label reads "(12)" followed by the suffix.
        holder.setText(R.id.item_album_lever, "(" + album.getTotal_count() + ")首");
        ImageView iv = holder.getView(R.id.item_album_icon);
        // Every album passed in must carry a cover, because getMedium() is called on it with no
        // null check.
        ImageLoaderFactory.getInstance().loadCircleImage(iv, album.getCover().getMedium());

    }
}
