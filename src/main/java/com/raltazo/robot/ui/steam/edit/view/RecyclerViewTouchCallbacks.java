package com.raltazo.robot.ui.steam.edit.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click and long-click callbacks for the rows of a RecyclerView.
 */
public class RecyclerViewTouchCallbacks {

    public interface ItemClickCallback {
        void onItemClicked(RecyclerView recyclerView, int position, View childView);
    }

    public interface ItemLongClickCallback {
        /**
         * The boolean tells whether the long click was handled.
         */
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View childView);
    }
}
