/*
 * Lets the user scan a QR code and starts a connection with its text. A button click launches the
 * scanner through IntentIntegrator with ScanQrCodeActivity as capture screen. The result returns
 * in onActivityResult, which passes the text to ApConnectManager with an ApConnectCallback and
 * shows the progress bar. The callback later hides the bar and finishes this activity once
 * connected.
 */
package com.raltazo.robot.xldmobdance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.core.R;
import com.raltazo.robot.connect.ApConnectManager;
import com.raltazo.robot.xldmobdance.base.UI;
import com.raltazo.robot.xldmobdance.base.BasePresenter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class APConnectActivity extends UI implements View.OnClickListener {

    /**
     * Package-visible because HideProgressRunnable reads it through the callback to hide it.
     */
    ProgressBar mProgressBar;
    Button btnAPConnect;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_ap_connect;
    }

    @Override
    protected void initView(Bundle savedInstaceState) {
        btnAPConnect = (Button) findViewById(R.id.ap_connect);
        mProgressBar = (ProgressBar) findViewById(R.id.ap_progress_bar);
        btnAPConnect.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // A result that is not the scanner's, or a scan with no text, does nothing here.
        if (scanResult != null && !StringUtils.isEmpty(scanResult.getContents())) {
            try {
                String s = scanResult.getContents();
                LogUtils.d("QR result = " + s);
                ApConnectManager.getInstance().connect(s, new ApConnectCallback(this));
                mProgressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                ToastUtils.show("请扫描正确的二维码");
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        new IntentIntegrator(this).setOrientationLocked(true)
                .setCaptureActivity(ScanQrCodeActivity.class).initiateScan();
    }

    @Override
    protected BasePresenter onLoadPresenter() {
        return null;
    }

}
