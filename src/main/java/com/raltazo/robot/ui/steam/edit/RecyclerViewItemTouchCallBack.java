/*
 * Hooks into RecyclerView touch handling to turn a vertical drag on a list item into a platform
 * drag-and-drop operation. ItemTouchHelper reports the drag to onChildDraw, which calls
 * View.startDrag once the item has moved far enough and sets the shared DragViewListener.mDraging
 * flag. onMove refuses every reorder.
 */
package com.raltazo.robot.ui.steam.edit;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.ui.steam.edit.view.DragViewListener;

public class RecyclerViewItemTouchCallBack extends ItemTouchHelper.Callback {

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        LogUtils.log("clearView");

    }

    /**
     * 是否开启长按拖动功能
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Keeps the default, so a long press on an item starts the drag that onChildDraw watches.
        return super.isLongPressDragEnabled();
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        super.getSwipeVelocityThreshold(defaultValue);
        // Returns the default threshold unchanged; the super call does not affect the result.
        return defaultValue;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        LogUtils.log( "onSwiped");
    }

    /**
     * 设置拖拽的方向
     * 第一个参数拖拽的方向
     * 第二个参数滑动的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical drag is enabled so onChildDraw can hand it over; onMove returns false, so items are never reordered.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.UP;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 当拖拽的时候被回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        LogUtils.log("onMove");

        // Returning false keeps the adapter order unchanged while the drag goes on.
        return false;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        LogUtils.log( "onMoved");
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // super.onChildDraw is not called, so the item view itself is not moved by dX and dY.
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
            viewHolder.itemView.getHeight();
            LogUtils.log( "onChildDraw="+actionState+",dragind="+DragViewListener.mDraging);
            LogUtils.log( "onChildDraw dx="+dX+",dy="+dY);
            // Starts only one drag at a time. With a dY of -60 the offset is 60, which is above
            // 50, so a drag begins and the flag is set; later frames see the flag and skip. With a
            // dY of 30 nothing happens yet.
            if((Math.abs(dY)>50)&& DragViewListener.mDraging==false){
                DragViewListener.mDraging=true;
                LogUtils.log( "onChildDraw position="+viewHolder.getAdapterPosition()+",layout position="+viewHolder.getLayoutPosition()+",position="+viewHolder.getPosition()+"old position="+viewHolder.getOldPosition());
                RecyclerView.ViewHolder holder=recyclerView.findViewHolderForLayoutPosition(viewHolder.getLayoutPosition());
                // The clip is an empty plain-text item, and the item view serves as both the
                // shadow and the local state of the drag.
                ClipData.Item item= new ClipData.Item("");
                ClipData data=new ClipData( "",  new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},item);
                View.DragShadowBuilder shadowBuilder=new View.DragShadowBuilder(holder.itemView);
                holder.itemView.startDrag(data, shadowBuilder, holder.itemView, 0);
            }
        }

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        LogUtils.log("onChildDrawOver");
    }
}
