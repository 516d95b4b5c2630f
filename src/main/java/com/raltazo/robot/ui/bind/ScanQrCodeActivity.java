/*
 * Hosts the barcode scanner started from BindTipsActivity. A CaptureManager set up from the
 * launching intent decodes from the DecoratedBarcodeView and returns the result to the caller
 * through the ZXing integration library. Each lifecycle callback is forwarded to the
 * CaptureManager, which opens the camera on resume, stops it on pause and releases it on destroy.
 */
package com.raltazo.robot.ui.bind;

import android.os.Bundle;
import android.view.KeyEvent;

import app.net.config.ItemInfo;
import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.UI;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanQrCodeActivity extends UI implements DecoratedBarcodeView.TorchListener {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "扫一扫";
        setToolBar(R.id.toolbar, item);
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads the scan options that IntentIntegrator put in the intent; decode then waits for a
        // single code.
        capture.initializeFromIntent(getIntent(), new Bundle());
        capture.decode();
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the CaptureManager add its own state to the saved bundle.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses go to the scanner view first; only keys it does not consume reach the
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
