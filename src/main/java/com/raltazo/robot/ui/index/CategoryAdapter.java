/*
 * Supplies the category sections of a vlayout DelegateAdapter page. Each row shows a category
 * name, a horizontal strip of that category's albums, and a see-all link. Each strip gets its own
 * AlbumAdapter that shares this adapter's click listener. The layout helper given at construction
 * is returned to vlayout unchanged, so the caller decides how the rows are arranged.
 */
package com.raltazo.robot.ui.index;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.raltazo.robot.bzcomponent.entity.FlowAlbumList;

import java.util.List;

public class CategoryAdapter extends DelegateAdapter.Adapter<CategoryAdapter.RecycleviewItemHolder> {
    private List<FlowAlbumList.DataBean> flowDataBeanList;
    Context context;
    private LayoutHelper mLayoutHelper;
    private CategoryClickListener categoryClickListener;

    public CategoryAdapter(List<FlowAlbumList.DataBean> flowDataBeanList, Context context, LayoutHelper mLayoutHelper,
                           CategoryClickListener categoryClickListener) {
        this.flowDataBeanList = flowDataBeanList;
        this.context = context;
        this.mLayoutHelper = mLayoutHelper;
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public int getItemCount() {
        return flowDataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so all rows share one holder type and one layout.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecycleviewItemHolder holder, final int position) {
        // A new horizontal layout manager and a new AlbumAdapter are built on each bind, so a
        // recycled row's strip is fully replaced with the new category's albums.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.categoryTv.setText(flowDataBeanList.get(position).getName());
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(new AlbumAdapter(flowDataBeanList.get(position).getMedia_albums(), context,categoryClickListener));
        holder.mAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryClickListener != null) {
                    // Sends the category's id and name, not an album's, even though the interface
                    // names the first parameter albumId.
                    categoryClickListener.onAllClick(flowDataBeanList.get(position).getId(),flowDataBeanList.get(position).getName());
                }
            }
        });

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout receives whatever helper was passed in; a null helper is handed on as it is.
        return mLayoutHelper;
    }

    @Override
    public RecycleviewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.index_item_recycleview, parent, false);
        RecycleviewItemHolder recycleviewItemHolder = new RecycleviewItemHolder(view);
        return recycleviewItemHolder;
    }



    static class RecycleviewItemHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView mAllTv;
        TextView categoryTv;

        public RecycleviewItemHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.main_view);
            mAllTv = (TextView) itemView.findViewById(R.id.see_all_tv);
            categoryTv = (TextView) itemView.findViewById(R.id.category_tv);

        }
    }

    /**
     * One listener serves two kinds of tap: onCategoryItemClick for an album card in a strip, and
     * onAllClick for a category's see-all link.
     */
    public interface CategoryClickListener {
        void onCategoryItemClick(FlowAlbumList.DataBean.MediaAlbumsBean mediaAlbumsBean);

        void onAllClick(int albumId,String albumname);
    }
}
