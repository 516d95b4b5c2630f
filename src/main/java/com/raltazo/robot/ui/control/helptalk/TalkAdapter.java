/*
 * Fills the phrase grid: each item's name goes into talk_tv and the medium image of its icon is
 * loaded into talk_iv. The list passed in is the activity's helptalkList, so appending to it and
 * notifying refreshes the grid.
 */
package com.raltazo.robot.ui.control.helptalk;

import android.content.Context;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TalkAdapter extends CommonAdapter<HelpTalk.DataBean>
{
    public TalkAdapter(Context context, int layoutId, List<HelpTalk.DataBean> datas)
    {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HelpTalk.DataBean dataBean, int number)
    {
        holder.setText(R.id.talk_tv, dataBean.getName());
        ImageView imageView = holder.getView(R.id.talk_iv);
        // Each item needs a non-null icon, since getMedium is called on it directly.
        ImageLoaderFactory.getInstance().loadImage(imageView, dataBean.getIcon().getMedium());
    }
}
