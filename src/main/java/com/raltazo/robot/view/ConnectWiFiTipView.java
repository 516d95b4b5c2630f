package com.raltazo.robot.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

/**
 * The sound box's "how to get it into set-up mode" tips, as a dialog.
 */
public class ConnectWiFiTipView extends Dialog {

    public ConnectWiFiTipView(Activity activity, boolean cancelable, boolean cancelOnTouchOutside) {
        super(activity);
        setContentView(R.layout.view_connect_wifi_tip);
        // cancelable governs Back and cancelOnTouchOutside governs taps outside; the close button
        // dismisses in every case.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
