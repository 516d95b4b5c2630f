/*
 * Binds each row of a steam's directive list into a preview list item that shows a time and three
 * angle readings.
 */
package com.raltazo.robot.ui.steam.edit;

import android.content.Context;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParamAdapter extends CommonAdapter<List<Integer>> {
    public ParamAdapter(Context context, int layoutId, List<List<Integer>> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, List<Integer> item, int position) {
        TextView timeTv=holder.getView(R.id.param_time_tv);
        TextView leftTv=holder.getView(R.id.param_left_tv);
        TextView rightTv=holder.getView(R.id.param_right_tv);
        TextView backTv=holder.getView(R.id.param_back_tv);

        // Each row is read as [time, left, right, back] and needs at least four entries. For [25,
        // 30, 45, 90], integer division gives "00:00.2", and the angles show as "30°", "45°" and
        // "90°".
        timeTv.setText("00:00."+ item.get(0)/10);
        leftTv.setText(item.get(1)+"°");
        rightTv.setText(item.get(2)+"°");
        backTv.setText(item.get(3)+"°");
    }
}
