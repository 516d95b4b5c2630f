/*
 * A Dialog that sets dialog_progress as its content in the constructor, so setTips can change the
 * tips_tv text at any point afterwards, including while the dialog shows.
 */
package com.raltazo.robot.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

/**
 * Spinner dialog with a line of text.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
    }

    public void setTips(String tips) {
        ((TextView) findViewById(R.id.tips_tv)).setText(tips);
    }
}
