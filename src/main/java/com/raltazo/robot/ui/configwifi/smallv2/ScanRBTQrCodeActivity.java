/*
 * QR scanning screen built on zxing's DecoratedBarcodeView, driven by a CaptureManager. The
 * activity forwards resume, pause, state saving and destruction to the CaptureManager, so capture
 * must be created in initView before those callbacks run. A decoded code is handed back to the
 * caller by CaptureManager. The no-code link instead finishes with result code NO_QR_CODE, which
 * ConfigWifiBaseActivity turns into Wi-Fi input with no robot info.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.robot.common.UI;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanRBTQrCodeActivity extends UI implements DecoratedBarcodeView.TorchListener {


    /**
     * The caller compares resultCode with this value, so it must stay distinct from RESULT_OK (-1)
     * and RESULT_CANCELED (0).
     */
    public static final int NO_QR_CODE = 110;
    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_robot_scan_qrcode;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo =new ItemInfo();
        itemInfo.title ="扫一扫";
        setToolBar(R.id.toolbar,itemInfo);

        barcodeScannerView= (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        capture = new CaptureManager(this, barcodeScannerView);
        // An empty Bundle is passed, so no saved scanner state is restored here.
        capture.initializeFromIntent(getIntent(), new Bundle());
        capture.decode();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; only keys it does not consume reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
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

    @OnClick({R.id.no_screen_qr_code})
    public void OnClick(View v) {
        if(v.getId()==R.id.no_screen_qr_code){
            setResult(NO_QR_CODE);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    /**
     * The torch callbacks are required by TorchListener and do nothing here.
     */
    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }
}
