/*
 * Renders each track row with its one-based index, its title and its length as mm:ss. The selected
 * track shows a check image, and all three of its text fields use the app_front_333 color instead
 * of app_front_666.
 */
package com.raltazo.robot.ui.control.play.detail;

import android.content.Context;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MediaDetailAdapter extends CommonAdapter<MediaList.DataBean> {
    private Context mContext;

    public MediaDetailAdapter(Context context, int layoutId, List<MediaList.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, MediaList.DataBean data, int position) {
        // position starts at zero, so the first row shows 1.
        holder.setText(R.id.id_tv, String.valueOf(position + 1));
        holder.setText(R.id.title_tv, data.getTitle());

        // The length is in seconds: 125 gives min 2 and sec 5, shown as 02:05. Minutes have no
        // upper limit, so 3725 gives 62:05.
        int min = data.getLength() / 60;
        int sec = data.getLength() % 60;
        String timeStr = (min >= 10 ? min + "" : ("0" + min)) + ":" + (sec >= 10 ? sec + "" : ("0" + sec));
        holder.setText(R.id.time_tv, timeStr);
        int textColor;
        // Both branches set the check image and the color, so a reused row never keeps the
        // previous row's state.
        if (data.isSelected()) {
            holder.setVisible(R.id.select_iv, true);
            textColor = mContext.getResources().getColor(R.color.app_front_333);
        } else {
            holder.setVisible(R.id.select_iv, false);
            textColor = mContext.getResources().getColor(R.color.app_front_666);
        }
        holder.setTextColor(R.id.id_tv, textColor);
        holder.setTextColor(R.id.title_tv, textColor);
        holder.setTextColor(R.id.time_tv, textColor);

    }
}
