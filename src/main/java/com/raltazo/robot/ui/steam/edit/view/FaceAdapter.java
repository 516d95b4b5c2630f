/*
 * Binds each SteamRaw of the face category to a palette row. The row's width follows the item's
 * duration, and it shows the item's background and icon with the description hidden. Each row gets
 * a new DragViewListener and a CellHolder tag of viewType 1 with CATEGORY_FACE, which
 * DragViewListener compares against timeline cells so a face can only be dropped on face cells.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.ContextUtils;
import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.entity.SteamRaw;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FaceAdapter extends CommonAdapter<SteamRaw> {
    public int category;
    public Context context;
    private int mColumnWidth;

    public FaceAdapter(Context context, int layoutId, List<SteamRaw> datas) {
        super(context, layoutId, datas);
        // Width of one duration unit; a duration of 2 yields twice this width.
        this.mColumnWidth = DimenUtils.dp2px(ContextUtils.getContext(), 85.0F);
        this.context = context;
    }

    public static String from(Context context, int drawableId) {
        return "android.resource://" + context.getPackageName() + "/" + drawableId;
    }

    @Override
    protected void convert(ViewHolder holder, SteamRaw steamRaw, int position) {
        LinearLayout mRlaction = (LinearLayout) holder.getView(R.id.rl_action);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlaction.getLayoutParams();
        layoutParams.width = this.mColumnWidth * steamRaw.getDurition();
        // -2 is WRAP_CONTENT, so the height follows the content while the width follows the
        // duration.
        layoutParams.height = -2;
        mRlaction.setLayoutParams(layoutParams);
        ImageView action = (ImageView) holder.getView(R.id.item_iv);
        ((TextView) holder.getView(R.id.tv_desc)).setVisibility(8);
        mRlaction.setBackgroundResource(steamRaw.getBgImgResouce());
        LogUtils.log(steamRaw.getName() + "," + steamRaw.getImgResouceid());
        action.setImageResource(steamRaw.getImgResouceid());
        holder.getConvertView().setOnDragListener(new DragViewListener());
        SteamEditView.CellHolder cellHolder = new SteamEditView.CellHolder();
        // viewType 1 marks a palette item, which DragViewListener tells apart from timeline cells
        // of viewType 2.
        cellHolder.viewType = 1;
        cellHolder.duration = steamRaw.getDurition();
        cellHolder.category = SteamEditView.CATEGORY_FACE;
        cellHolder.fileName = steamRaw.getFilename();
        cellHolder.name = steamRaw.getName();
        cellHolder.bgResource = steamRaw.getBgImgResouce();
        cellHolder.resource = steamRaw.getImgResouceid();
        cellHolder.key = steamRaw.getKey();
        holder.getConvertView().setTag(cellHolder);
    }
}
