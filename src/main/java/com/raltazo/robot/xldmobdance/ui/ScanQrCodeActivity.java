/*
 * Hosts the QR scanning screen that APConnectActivity launches. initView wires a
 * DecoratedBarcodeView to a CaptureManager, configures it from the launching intent and starts
 * decoding; the manager then delivers the scan back to the caller. Each lifecycle callback
 * forwards to the CaptureManager after the superclass call, and key presses go to the scanner view
 * first.
 */
package com.raltazo.robot.xldmobdance.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.raltazo.robot.core.R;
import com.raltazo.robot.xldmobdance.base.UI;
import com.raltazo.robot.xldmobdance.base.BasePresenter;
import app.net.config.ItemInfo;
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
    protected void initView(Bundle savedInstaceState) {
        ItemInfo menu = new ItemInfo();
        menu.title = "扫一扫";
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        capture = new CaptureManager(this, barcodeScannerView);
        // A fresh empty Bundle is passed, so state written by onSaveInstanceState is not read back
        // here.
        capture.initializeFromIntent(getIntent(), new Bundle());
        capture.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected BasePresenter onLoadPresenter() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onTorchOn() {
    }

    @Override
    public void onTorchOff() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only keys the scanner view does not consume reach the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

}
