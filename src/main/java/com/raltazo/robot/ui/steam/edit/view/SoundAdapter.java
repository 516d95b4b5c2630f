/*
 * Binds each SteamRaw of the sound category to a palette row sized by its duration, with its
 * background and icon. The description is shown only when the sound spans more than one unit. A
 * new DragViewListener and a CellHolder tag of viewType 1 with CATEGORY_SOUND let DragViewListener
 * match the row against timeline cells of the sound category.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.ContextUtils;
import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.robot.entity.SteamRaw;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SoundAdapter extends CommonAdapter<SteamRaw> {
    public Context context;
    private int mColumnWidth;

    public SoundAdapter(Context context, int layoutId, List<SteamRaw> datas) {
        super(context, layoutId, datas);
        // One column per unit of duration; a duration of 3 gives three times this width.
        this.mColumnWidth = DimenUtils.dp2px(ContextUtils.getContext(), 85.0F);
    }

    @Override
    protected void convert(ViewHolder holder, SteamRaw steamRaw, int position) {
        LinearLayout mRlaction = (LinearLayout) holder.getView(R.id.rl_action);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlaction.getLayoutParams();
        layoutParams.width = this.mColumnWidth * steamRaw.getDurition();
        // -2 is WRAP_CONTENT, so only the width follows the duration.
        layoutParams.height = -2;
        mRlaction.setLayoutParams(layoutParams);
        mRlaction.setBackgroundResource(steamRaw.getBgImgResouce());
        ImageView action = (ImageView) holder.getView(R.id.item_iv);
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        // 0 is VISIBLE and 8 is GONE: a duration of 2 shows the text, a duration of 1 hides it.
        tvDesc.setVisibility(steamRaw.getDurition() > 1 ? 0 : 8);
        action.setImageResource(steamRaw.getImgResouceid());
        holder.getConvertView().setOnDragListener(new DragViewListener());
        SteamEditView.CellHolder cellHolder = new SteamEditView.CellHolder();
        cellHolder.viewType = 1;
        cellHolder.duration = steamRaw.getDurition();
        cellHolder.category = SteamEditView.CATEGORY_SOUND;
        cellHolder.name = steamRaw.getName();
        cellHolder.fileName = steamRaw.getFilename();
        cellHolder.bgResource = steamRaw.getBgImgResouce();
        cellHolder.resource = steamRaw.getImgResouceid();
        cellHolder.key = steamRaw.getKey();
        holder.getConvertView().setTag(cellHolder);
    }
}
