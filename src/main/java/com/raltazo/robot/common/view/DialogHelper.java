/*
 * Builds an AlertDialog around a caller's view and pins its window to the given gravity, then
 * either shows it at once or hands it back unshown.
 */
package com.raltazo.robot.common.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Shows a dialog holding the given view, placed by gravity (Gravity.BOTTOM for option sheets).
 */
public class DialogHelper {

    public static AlertDialog showDialog(Context context, View view, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        return dialog;
    }

    /**
     * Returns the dialog unshown, so the caller can set it up further before calling show().
     */
    public static AlertDialog createDialog(Context context, View view, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }

    public static AlertDialog show(Context context, View view, int gravity) {
        return showDialog(context, view, gravity);
    }
}
