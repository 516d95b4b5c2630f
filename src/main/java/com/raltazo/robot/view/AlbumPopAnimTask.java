/*
 * A timer step that animates a layout's height by 20 pixels per tick, growing toward 138.5 dp or
 * shrinking toward 84 dp, and stops the layout's timer once that bound is reached. Each tick
 * writes the new height into the layout's shared params field and then posts message 110 to the
 * layout's handler.
 */
package com.raltazo.robot.view;

import android.os.Message;

import com.raltazo.intell.commonlib.utils.DimenUtils;

import java.util.TimerTask;

class AlbumPopAnimTask extends TimerTask {

        final AlbumPopFrameLayout layout;
        final boolean expand;

        AlbumPopAnimTask(AlbumPopFrameLayout layout, boolean expand) {
            this.layout = layout;
            this.expand = expand;
        }

        @Override
        public void run() {
            layout.params = layout.getLayoutParams();
            // A height below the 84 dp floor is raised to it first, so both directions start from
            // at least the collapsed size.
            if (layout.params.height <= (int) DimenUtils.dpToPx(layout.mContext, 84f)) {
                layout.params.height = (int) DimenUtils.dpToPx(layout.mContext, 84f);
            }

            if (expand) {
                // At density 2 the cap is 277 px; from 260 the next step would reach 280, so the
                // height snaps to 277 and the timer stops.
                if (layout.params.height + 20 < (int) DimenUtils.dpToPx(layout.mContext, 138.5f))
                    layout.params.height = layout.params.height + 20;
                else {
                    layout.params.height = (int) DimenUtils.dpToPx(layout.mContext, 138.5f);
                    layout.stopTimer();
                }
            } else {
                if (layout.params.height - 20 > (int) DimenUtils.dpToPx(layout.mContext, 84f))
                    layout.params.height = layout.params.height - 20;
                else {
                    layout.params.height = (int) DimenUtils.dpToPx(layout.mContext, 84f);
                    layout.stopTimer();
                }
            }
            Message message = Message.obtain(layout.handler, 110);
            layout.handler.sendMessage(message);

        }
    }
