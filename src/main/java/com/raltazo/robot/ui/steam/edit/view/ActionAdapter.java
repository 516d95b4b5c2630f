/*
 * Binds each SteamRaw of the action category to a row in the palette list. convert sizes the row
 * by the item's duration, sets its background and icon, hides the description, and attaches a new
 * DragViewListener. It then tags the row with a CellHolder copied from the SteamRaw, marked
 * viewType 1 and CATEGORY_ACTION. DragViewListener reads that tag back from the dragged view to
 * decide which timeline cells accept the drop.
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

public class ActionAdapter extends CommonAdapter<SteamRaw> {
    private static final String TAG = "ActionAdapter";
    public int category;
    public Context context;
    private int mColumnWidth;
    private CustomRecyclerView customRecyclerView;
    private int mHeight;

    public ActionAdapter(Context context, int layoutId, List<SteamRaw> datas) {
        super(context, layoutId, datas);
        // Width of one unit of duration; convert multiplies it, so a duration of 3 makes the row
        // three column widths wide.
        this.mColumnWidth = DimenUtils.dp2px(ContextUtils.getContext(), 85.0F);
        this.mHeight = DimenUtils.dp2px(ContextUtils.getContext(), 64.0F);
        this.context = context;
    }

    public static String from(Context context, int drawableId) {
        StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        sb.append(context.getPackageName());
        sb.append("/");
        sb.append(drawableId);
        return sb.toString();
    }

    @Override
    protected void convert(ViewHolder holder, SteamRaw steamRaw, int position) {
        LinearLayout mRlaction = (LinearLayout) holder.getView(R.id.rl_action);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlaction.getLayoutParams();
        layoutParams.width = this.mColumnWidth * steamRaw.getDurition();
        // -2 is WRAP_CONTENT, so only the width follows the duration.
        layoutParams.height = -2;
        mRlaction.setBackgroundResource(steamRaw.getBgImgResouce());
        mRlaction.setLayoutParams(layoutParams);
        ((ImageView) holder.getView(R.id.item_iv)).setImageResource(steamRaw.getImgResouceid());
        ((TextView) holder.getView(R.id.tv_desc)).setVisibility(8);
        holder.getConvertView().setOnDragListener(new DragViewListener());
        SteamEditView.CellHolder cellHolder = new SteamEditView.CellHolder();
        // viewType 1 marks a palette item, as opposed to a timeline cell (DRAG_EDIT, 2) or the
        // delete area (DRAG_DELETE) in DragViewListener.
        cellHolder.viewType = 1;
        cellHolder.duration = steamRaw.getDurition();
        cellHolder.category = SteamEditView.CATEGORY_ACTION;
        cellHolder.name = steamRaw.getName();
        cellHolder.fileName = steamRaw.getFilename();
        cellHolder.bgResource = steamRaw.getBgImgResouce();
        cellHolder.resource = steamRaw.getImgResouceid();
        cellHolder.key = steamRaw.getKey();
        holder.getConvertView().setTag(cellHolder);
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
