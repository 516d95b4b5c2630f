/*
 * List adapter that fills each album row with the album's title, its track count and a round cover
 * image loaded by the shared image loader.
 */
package com.raltazo.robot.ui.control.play.more.search.album;

import android.content.Context;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class XimalayaAlbumAdapter extends CommonAdapter<Album> {

    public XimalayaAlbumAdapter(Context context, int layoutId, List<Album> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder viewHolder, Album album, int position) {
        viewHolder.setText(R.id.item_album_title, album.getAlbumTitle());
        // The count is shown in parentheses before a fixed suffix, so an album with 12 tracks
        // shows "(12)" followed by that suffix.
        viewHolder.setText(R.id.item_album_lever, "(" + album.getIncludeTrackCount() + ")首");
        ImageView imageView = (ImageView) viewHolder.getView(R.id.item_album_icon);
        ImageLoaderFactory.getInstance().loadCircleImage(imageView, album.getCoverUrlMiddle());
    }
}
