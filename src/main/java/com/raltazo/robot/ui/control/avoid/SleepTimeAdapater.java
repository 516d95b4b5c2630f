/*
 * Supplies the rows of the rest-interval picker in AvoidDeepinActivity. The rows come from one
 * static list built on first use: a header row with time 0, then 20, 30, 45 and 60-minute choices.
 * The constructor ignores its datas argument and uses that list. The click handler looks up rows
 * by position in the same list, so list order and adapter positions agree.
 */
package com.raltazo.robot.ui.control.avoid;

import android.content.Context;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.entity.TimeItem;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SleepTimeAdapater extends CommonAdapter<TimeItem> {

    /**
     * Shared by every adapter instance and created lazily. Being public and mutable, any change to
     * it reaches both the adapter rows and the picker's click lookups.
     */
    public static List<TimeItem> timeItemList;

    public SleepTimeAdapater(Context context, int layoutId, List<TimeItem> datas) {
        super(context, layoutId, getListDefaultData());
    }

    public static List<TimeItem> getListDefaultData() {
        if (timeItemList == null) {
            timeItemList = new ArrayList<>();
            TimeItem item0 = new TimeItem();
            item0.name = "设置休息提醒间隔";
            item0.time = 0;
            TimeItem item01 = new TimeItem();
            item01.name = "每20分钟";
            item01.time = 20;
            TimeItem item1 = new TimeItem();
            item1.name = "每30分钟";
            item1.time = 30;

            TimeItem item2 = new TimeItem();
            item2.name = "每45分钟";
            item2.time = 45;

            TimeItem item3 = new TimeItem();
            item3.name = "每60分钟";
            item3.time = 60;
            timeItemList.add(item0);
            timeItemList.add(item01);
            timeItemList.add(item1);
            timeItemList.add(item2);
            timeItemList.add(item3);
        }
        return timeItemList;
    }

    @Override
    protected void convert(ViewHolder holder, TimeItem timeItem, int position) {
        TextView tvTime = (TextView) holder.getView(R.id.bt_time);

        // Row 0 is drawn in app_front_999 to mark it as the header. Choice rows use app_front_333.
        if (position == 0) {
            tvTime.setText(timeItem.name);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.app_front_999));
        } else {
            holder.setText(R.id.bt_time, timeItem.name);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.app_front_333));
        }
    }
}
