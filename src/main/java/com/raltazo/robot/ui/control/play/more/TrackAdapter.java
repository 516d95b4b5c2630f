/*
 * Fills each track row with a one-based index, the title and the duration as mm:ss, and highlights
 * the row whose track is flagged as liked. The detail screen sets that flag on the tapped track
 * and clears it on all others, so one row shows the selection icon and darker text.
 */
package com.raltazo.robot.ui.control.play.more;

import android.content.Context;

import cn.alpha.intell.auldeybot.R;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/*
 * description：这个adapter为列表适配器
 */

public class TrackAdapter extends CommonAdapter<Track> {


    public TrackAdapter(Context context, int layoutId, List<Track> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Track track, int position) {
        // Position is zero-based, so the first row shows 1.
        holder.setText(R.id.id_tv, String.valueOf(position+1));
        holder.setText(R.id.title_tv, track.getTrackTitle());

        // Duration is treated as whole seconds: 125 gives 02:05 and 754 gives 12:34. Minutes are
        // not wrapped into hours, so 3725 shows as 62:05.
        int minute = track.getDuration()/60;
        int second = track.getDuration()%60;

        String min;
        if(minute<10) {
            min="0"+minute;
        }else {
            min=minute+"";
        }
        String sec;
        if(second<10) {
            sec="0"+second;
        }else {
            sec=second+"";
        }
        holder.setText(R.id.time_tv, min+":"+sec);

        // Both branches set the icon and every color because rows are recycled; without this, a
        // reused row would keep the previous track's highlight.
        if(track.isLike()) {
            holder.setVisible(R.id.select_iv, true);
            holder.setTextColor(R.id.id_tv, mContext.getResources().getColor(R.color.app_front_333));
            holder.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.app_front_333));
            holder.setTextColor(R.id.time_tv, mContext.getResources().getColor(R.color.app_front_333));
        }else {
            holder.setVisible(R.id.select_iv, false);
            holder.setTextColor(R.id.id_tv, mContext.getResources().getColor(R.color.app_front_666));
            holder.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.app_front_666));
            holder.setTextColor(R.id.time_tv, mContext.getResources().getColor(R.color.app_front_666));
        }

    }
}
