/*
 * Shows one category's albums as cards with a name and a cover image. It binds from the album list
 * given at construction and loads each cover's medium-size image with a default drawable. A tap on
 * a card goes to the category click listener handed down by CategoryAdapter, so album taps and
 * see-all taps reach the same listener.
 */
package com.raltazo.robot.ui.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.robot.bzcomponent.entity.FlowAlbumList;
import com.raltazo.robot.view.RoundAngleImageView;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumItemHolder> {
    /**
     * Held by reference, not copied. Item count and binding read it live, so changes to the
     * caller's list need a notify call before they appear.
     */
    private List<FlowAlbumList.DataBean.MediaAlbumsBean> indexMenuList;
    Context context;
    private CategoryAdapter.CategoryClickListener categoryClickListener;

    public AlbumAdapter(List<FlowAlbumList.DataBean.MediaAlbumsBean> indexMenuList,
                        Context context, CategoryAdapter.CategoryClickListener categoryClickListener) {
        this.indexMenuList = indexMenuList;
        this.context = context;
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public int getItemCount() {
        return indexMenuList.size();
    }

    @Override
    public void onBindViewHolder(AlbumItemHolder holder, final int position) {
        holder.mTvName.setText(indexMenuList.get(position).getName());
        // getCover() must be non-null for every album, because getMedium() is called on its result
        // directly.
        ImageLoaderFactory.getInstance().loadImage(holder.mAlbumIv, indexMenuList.get(position).getCover().getMedium(),
                R.drawable.img_jett_default, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps do nothing.
                if (categoryClickListener != null) {
                    // The album passed on is the one at the position captured when this row was
                    // bound.
                    categoryClickListener.onCategoryItemClick(indexMenuList.get(position));
                }

            }
        });

    }

    @Override
    public AlbumItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.index_item_album, parent, false);
        AlbumItemHolder albumItemHolder = new AlbumItemHolder(view);
        return albumItemHolder;
    }

    static class AlbumItemHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        RoundAngleImageView mAlbumIv;

        public AlbumItemHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_ablum_name);
            mAlbumIv = (RoundAngleImageView) itemView.findViewById(R.id.iv_ablum);

        }
    }

}
