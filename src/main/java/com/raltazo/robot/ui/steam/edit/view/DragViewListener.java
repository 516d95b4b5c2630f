/*
 * Drives drag and drop on the step timeline by comparing two CellHolder tags: the one on the view
 * this listener is attached to, and the one on the dragged view, passed as the drag's local state.
 * On enter, matching categories are highlighted and the hovered child index is recorded. A drop on
 * a timeline cell then moves or places a step through SteamEditView using that index, and a drop
 * on the delete area removes the dragged cell. Drag end clears highlights and re-places any cell
 * still held as the current drag holder. The static mDraging flag is shared with
 * RecyclerViewTouch, so no new drag starts while one runs.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;

public class DragViewListener implements View.OnDragListener {
    public static final int DRAG_DELETE = 999;
    public static final int DRAG_EDIT = 2;
    private static final String TAG = "DragViewListener";
    private static final String TAG_VIEW = "tag_view";
    /**
     * Set on drag start, here or in RecyclerViewTouch, and cleared on drop and end; being static,
     * every listener instance and the touch handler see the same value.
     */
    public static boolean mDraging = false;
    private DragCallback dragCallBack;
    /**
     * Index of the SteamEditView child highlighted on the last enter over a matching cell; a drop
     * uses it as the source position, so a drop depends on an earlier enter.
     */
    private int startHoverIndex;
    public SteamEditView steamEditView;

    public interface DragCallback {
        void onDeleteSuccess();

        void onEnterDragCell(View view, View view2);

        void onExitDragCell(View view, View view2);

        void onPlaceHolderOk();

        void onStarDelete();
    }

    public SteamEditView getSteamEditView() {
        return this.steamEditView;
    }

    public void setSteamEditView(SteamEditView steamEditView) {
        this.steamEditView = steamEditView;
    }

    public DragCallback getDragCallBack() {
        return this.dragCallBack;
    }

    public void setDragCallBack(DragCallback dragCallBack) {
        this.dragCallBack = dragCallBack;
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {
        View view = v;
        int action = e.getAction();
        // Both casts require the target view and the dragged view to carry CellHolder tags.
        SteamEditView.CellHolder targetTag = (SteamEditView.CellHolder) v.getTag();
        View hostDragView = (View) e.getLocalState();
        SteamEditView.CellHolder currentTag = (SteamEditView.CellHolder) hostDragView.getTag();
        switch (action) {
            // Returning true to the start event keeps this view receiving the later events of the
            // same drag, including the end event.
            case 1:
                Log.e(TAG, "ACTION_DRAG_STARTED");
                mDraging = true;
                if (targetTag.viewType == DRAG_DELETE || targetTag.category == currentTag.category) {
                    if (hostDragView.getId() == R.id.item_cell && this.dragCallBack != null) {
                        this.dragCallBack.onStarDelete();
                    }
                    LogUtils.log("on drag targetTag.viewType=" + targetTag.viewType);
                    return true;
                }
                return true;
            case 2:
                Log.e(TAG, "ACTION_DRAG_LOCATION");
                return true;
            case 3:
                Log.e(TAG, "ACTION_DROP");
                if (v.getId() == R.id.item_cell) {
                    if (targetTag.category == currentTag.category) {
                        // A moved timeline cell supplies the editor's current drag holder and
                        // passes true for changeDuration; a palette card supplies its own tag and
                        // passes false.
                        if (hostDragView.getId() == R.id.item_cell) {
                            View sourceView = this.steamEditView.getChildAt(this.startHoverIndex);
                            hanldeView((SteamEditView) sourceView.getParent(), (SteamEditView.CellHolder) sourceView.getTag(), this.steamEditView.getmCurrentDragHolder(), true);
                        } else if (hostDragView.getId() == R.id.cardView) {
                            View sourceView2 = this.steamEditView.getChildAt(this.startHoverIndex);
                            hanldeView((SteamEditView) sourceView2.getParent(), (SteamEditView.CellHolder) sourceView2.getTag(), currentTag, false);
                        }
                    }
                } else if (v.getId() == R.id.delete_rl && hostDragView.getId() == R.id.item_cell) {
                    ((SteamEditView) hostDragView.getParent()).setmCurrentDragHolder(null);
                    deleteView((SteamEditView) hostDragView.getParent(), view, hostDragView);
                }
                mDraging = false;
                return true;
            case 4:
                Log.e(TAG, "ACTION_DRAG_ENDED");
                // Listeners created by the adapters never receive a SteamEditView, hence these
                // null checks.
                if (this.steamEditView != null) {
                    this.steamEditView.clearAllBg();
                    if (this.steamEditView.getmCurrentDragHolder() != null) {
                        // If no drop consumed the held cell, it is put back at its own recorded
                        // position.
                        this.steamEditView.adjustChildView(this.steamEditView.getmCurrentDragHolder().position, this.steamEditView.getmCurrentDragHolder());
                    }
                }
                if (this.dragCallBack != null) {
                    // Fires on every drag end, whether or not anything was deleted.
                    this.dragCallBack.onDeleteSuccess();
                }
                mDraging = false;
                break;
            case 5:
                Log.e(TAG, "ACTION_DRAG_ENTERED");
                if (this.steamEditView != null) {
                    this.steamEditView.drawChildViewBg(currentTag.category);
                }
                // DRAG_DELETE marks the delete area, and 2 (DRAG_EDIT) marks a
                // timeline cell.
                if (targetTag.viewType == DRAG_DELETE && this.dragCallBack != null) {
                    this.dragCallBack.onEnterDragCell(view, hostDragView);
                    return true;
                } else if (targetTag.viewType == 2 && targetTag.category == currentTag.category) {
                    int i;
                    // When the dragged view is itself a timeline cell, its live holder in the
                    // editor is used instead of the view's tag.
                    if (currentTag.viewType == 2) {
                        i = this.steamEditView.drawHoverViewBg(targetTag, this.steamEditView.getmCurrentDragHolder());
                    } else {
                        i = this.steamEditView.drawHoverViewBg(targetTag, currentTag);
                    }
                    this.startHoverIndex = i;
                }
                return true;
            case 6:
                if (targetTag.viewType == DRAG_DELETE && this.dragCallBack != null) {
                    this.dragCallBack.onExitDragCell(view, hostDragView);
                    return true;
                }
                break;
        }
        return true;
    }

    public void hanldeView(SteamEditView from, SteamEditView.CellHolder tmpcell, SteamEditView.CellHolder to, boolean changeDuration) {
        // Moves only when isCanPlaceHodler accepts the source position, target position and
        // duration; otherwise nothing changes and no callback fires.
        if (from.isCanPlaceHodler(tmpcell.position, to.position, to.duration)) {
            from.adjustChildView(tmpcell.position, to);
            from.setmCurrentDragHolder(null);
            if (this.dragCallBack != null) {
                this.dragCallBack.onPlaceHolderOk();
            }
        }
    }

    private void deleteView(SteamEditView to, View v, View hostDragView) {
        SteamEditView.CellHolder currentTag = (SteamEditView.CellHolder) hostDragView.getTag();
        // Marks the delete icon hovered, then hands the dragged cell's tag to resumeSourceView
        // with 0.
        v.findViewById(R.id.steam_del_iv).setHovered(true);
        to.resumeSourceView(currentTag, 0);
    }
}
