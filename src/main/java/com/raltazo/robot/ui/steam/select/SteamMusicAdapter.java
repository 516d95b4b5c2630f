/*
 * Binds SteamRaw items to rows that show a description and a VoiceView indicator, and keeps track
 * of one selected item. setSelected changes the selected flag on the shared data list and then
 * refreshes the list. convert colors the title and animates the indicator of whichever item
 * carries the flag.
 */
package com.raltazo.robot.ui.steam.select;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.entity.SteamRaw;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SteamMusicAdapter extends CommonAdapter<SteamRaw> {
    /**
     * Index of the item most recently flagged as selected; -1 means none, so the first call to
     * setSelected has no previous flag to clear.
     */
    private int mSelectedIndex = -1;
    private List<SteamRaw> datas;

    public SteamMusicAdapter(Context context, int layoutId, List<SteamRaw> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, SteamRaw item, int position) {
        TextView title = holder.getView(R.id.title_tv);
        VoiceView select = holder.getView(R.id.select_iv);
        title.setText(item.getDesc());

        // Row 0 hides its indicator with INVISIBLE rather than GONE, so the row keeps the same
        // layout as the others.
        if (position == 0) {
            select.setVisibility(View.INVISIBLE);
        } else {
            select.setVisibility(View.VISIBLE);
        }

        if (item.isSelected()) {
            title.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            select.switchState(VoiceView.STATE_ANIM);
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.steam_time));
            select.switchState(VoiceView.STATE_NORMAL);
        }
    }

    /**
     * 设置选中的项索引。
     */
    public void setSelected(int selectedIndex) {
        // Clears the previous flag before setting the new one, so calls through this method leave
        // one item flagged; e.g. selecting 3 and then 5 unflags 3 before flagging 5.
        if (mSelectedIndex != -1) {
            datas.get(mSelectedIndex).setSelected(false);
        }
        datas.get(selectedIndex).setSelected(true);
        mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

}
