/*
 * Builds and shows a two-button alert whose texts, listeners and button colours come from the
 * caller. The shorter overloads fill in defaults, down to a "提示" title, "确定" and "取消" buttons, and
 * a negative button with no listener.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.alpha.intell.auldeybot.R;

/**
 * Two-button prompt; it is shown as soon as it is built. A null listener just closes it.
 */
public class ConfirmDialog extends AlertDialog {

    protected ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog build(Context context, String title, String message, String positive, String negative,
                                      DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative,
                                      int[] colors) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(BUTTON_POSITIVE, positive, onPositive);
        dialog.setButton(BUTTON_NEGATIVE, negative, onNegative);
        // show() has to come before getButton, because AlertDialog creates its buttons only when
        // it is first shown, and getButton would find none to colour before that.
        dialog.show();
        // colors holds color resource ids, index 0 for the positive button and 1 for the negative
        // one, so the array needs at least two entries.
        dialog.getButton(BUTTON_POSITIVE).setTextColor(context.getResources().getColor(colors[0]));
        dialog.getButton(BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(colors[1]));
        return dialog;
    }

    public static ConfirmDialog show(Context context, String title, String message, String positive, String negative,
                                     DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        return build(context, title, message, positive, negative, onPositive, onNegative,
                new int[]{R.color.app_base_color, R.color.app_front_999});
    }

    public static ConfirmDialog show(Context context, String message, DialogInterface.OnClickListener onPositive) {
        return show(context, "提示", message, "确定", "取消", onPositive, null);
    }
}
