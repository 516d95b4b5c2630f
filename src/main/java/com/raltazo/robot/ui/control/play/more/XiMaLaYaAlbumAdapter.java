/*
 * Renders each album cell in the more grid with its medium-size cover as a rounded image and its
 * name beneath.
 */
package com.raltazo.robot.ui.control.play.more;

import android.content.Context;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class XiMaLaYaAlbumAdapter extends CommonAdapter<AlbumList.DataBean> {

    public XiMaLaYaAlbumAdapter(Context content, int layoutId, List<AlbumList.DataBean> dataList) {
        super(content, layoutId, dataList);
    }


    @Override
    protected void convert(ViewHolder holder, AlbumList.DataBean album, int position) {
        ImageView albumImageView = holder.getView(R.id.iv_ablum);

        // A cover object is required, because getMedium is called on it directly.
        ImageLoaderFactory.getInstance().loadRoundImage(albumImageView,
                5, R.drawable.img_jett_default, album.getCover().getMedium(), null);

        holder.setText(R.id.tv_ablum_name, album.getName());

    }

}
