/*
 * Adapts the list of works to a grid. Position 0 is a fixed add tile with no text, and position 1
 * is the template entry that SteamListActivity puts there. convert picks each cell's look from its
 * position, and setmEditMode redraws every cell so the delete icons show or hide together.
 */
package com.raltazo.robot.ui.steam.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 作品列表适配器，编辑模式下显示删除按钮
 */
public class SteamAdapter extends CommonAdapter<SteamList.DataBean> {
    private boolean mEditMode;
    public SteamAdapter(Context context, int layoutId, List<SteamList.DataBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final SteamList.DataBean bean, final int position) {
       final TextView steamName=holder.getView(R.id.steam_name);
        TextView createTimeTv= holder.getView(R.id.create_time_tv);
        final ImageView deleteIv=holder.getView(R.id.delete_iv);
        // The add tile shows no data, so its name is blanked and the time and delete icon are
        // hidden. Reused cell views could otherwise keep another cell's text and icons.
        if(position==0){
            steamName.setText("");
            deleteIv.setVisibility(View.GONE);
            steamName.setBackgroundResource(R.drawable.selector_steam_bg);
            createTimeTv.setVisibility(View.GONE);
        }else{
            // Edit mode shows the delete icon only from position 2 on, so the template at 1 keeps
            // none. For example, with edit mode on, position 3 shows the icon.
            if(mEditMode&&position!=1) {
                deleteIv.setVisibility(View.VISIBLE);
            }else{
                deleteIv.setVisibility(View.GONE);
            }
            steamName.setText(bean.getName());
            steamName.setBackgroundResource(bean.getBgResouce());
            createTimeTv.setText(bean.getCreated_at());
            createTimeTv.setVisibility(View.VISIBLE);
        }

    }

    public boolean ismEditMode() {
        return mEditMode;
    }

    public void setmEditMode(boolean mEditMode) {
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }

    public OnDeleteListener deleteListener;

    public interface OnDeleteListener{
        public void onDelete(int position);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
