/*
 * Renders album rows as index, title and mm:ss duration, and tracks one selected row through each
 * item's selected flag. For every robot type except ZN22101, row 0 is the "play all" header, drawn
 * with a play icon and the item's text instead of a number and time.
 */
package com.raltazo.robot.ui.album;

import android.content.Context;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.ui.steam.select.VoiceView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AlbumSongAdapter extends CommonAdapter<MediaList.DataBean> {


    public AlbumSongAdapter(Context context, int layoutId, List<MediaList.DataBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Index of the selected row in getDatas(); -1 means nothing has been selected yet.
     */
    int mSelected=-1;

    @Override
    protected void convert(ViewHolder holder, MediaList.DataBean item, int position) {

        TextView id_tv = holder.getView(R.id.id_tv);
        TextView title_tv = holder.getView(R.id.title_tv);
        TextView time_tv = holder.getView(R.id.time_tv);

        VoiceView select_iv = holder.getView(R.id.select_iv);

        //此型号没有【播放全部】项，序号从1开始
        if (RobotSettings.getRobotType().equals("ZN22101")) {

            id_tv.setBackgroundResource(0);

            // Length is taken as seconds, e.g. 125 gives min 2 and sen 5, shown as "02:05"; 600
            // gives "10:00".
            int min = item.getLength() / 60;
            int sen = item.getLength() % 60;
            String f = min < 10 ? "0" + min : min + "";
            String s = sen < 10 ? "0" + sen : sen + "";

            time_tv.setText(f + ":" + s);
            // ZN22101 has no header, so numbering shifts to start at 1: row 0 shows "1".
            position += 1;
        } else {

            // The header row returns early, so it never gets a number or a computed duration; its
            // text holds the track count set by the activity.
            if (position == 0) {
                id_tv.setText("");
                id_tv.setBackgroundResource(R.drawable.ic_ic_resources_play);
                title_tv.setText(item.getTitle());
                time_tv.setText(item.getText());
                return;
            }

            id_tv.setBackgroundResource(0);

            int min = item.getLength() / 60;
            int sen = item.getLength() % 60;
            String f = min < 10 ? "0" + min : min + "";
            String s = sen < 10 ? "0" + sen : sen + "";

            time_tv.setText(f + ":" + s);

        }


        // For types with a header, track positions are already 1-based because the header holds
        // index 0.
        id_tv.setText(String.valueOf(position));
        title_tv.setText(item.getTitle());

    }


    /**
     * Clears the previous item's flag before setting the new one, so at most one item is flagged,
     * then redraws every row. Both indices must still be valid positions in getDatas().
     */
    public void setSelected(int selected) {

        if (mSelected != -1) {

            getDatas().get(mSelected).setSelected(false);
        }


        mSelected = selected;

        getDatas().get(selected).setSelected(true);

        notifyDataSetChanged();

    }

}
