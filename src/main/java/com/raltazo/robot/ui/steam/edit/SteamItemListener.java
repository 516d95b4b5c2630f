/*
 * Handles touch events on the activity's steam list: a tap opens a preview of that steam, the
 * start of a drag begins a platform drag-and-drop, and a long press does nothing.
 */
package com.raltazo.robot.ui.steam.edit;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.View;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.ui.steam.edit.view.RecyclerViewTouch;

class SteamItemListener implements RecyclerViewTouch.TouchListener {

    SteamEditActivity activity;

    SteamItemListener(SteamEditActivity osa) {
        this.activity = osa;
    }

    @Override
    public void onItemTap(View view, int position) {
        // The steam is fetched from the activity by position and shown as a PreviewFragment tagged
        // "preview".
        PreviewFragment.newInstance(activity.getClickSteam(position)).show(activity.getSupportFragmentManager(), "preview");

    }

    @Override
    public void onItemLongPress(View view, int position) {

    }

    @Override
    public void onItemDragStart(View view, int position) {
        LogUtils.log("onItemDrag=" + position);

        ClipData.Item item = new ClipData.Item("");
        ClipData data = new ClipData("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
        // Passing the view as local state lets drop targets identify the dragged item.
        view.startDrag(data, shadowBuilder, view, 0);
    }
}
