/*
 * Base screen that reads the result of a zxing QR scan and routes the Wi-Fi setup flow from it.
 * The scanned text is expected to be a link whose query part is Base64-encoded JSON for
 * ScanQRResult. A robot that reports a config or no_net connect error goes to
 * ConnectFailResolveActivity with that error type. Any other parsed result, the download link, or
 * the no-code choice goes to InputWifiActivity with the parsed info or with null. Subclasses
 * supply the layout and the view setup.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.StringUtil;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.ScanQRResult;
import com.raltazo.robot.ui.configwifi.common.input.InputWifiActivity;
import com.raltazo.robot.ui.configwifi.smallv2.fail.ConnectFailResolveActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class ConfigWifiBaseActivity extends UI {
    @Override
    protected int getLayoutView() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that did not come from a scan, and
        // those fall through to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            LogUtils.debug("content:" + result.getContents());
            if (StringUtil.isEmpty(result.getContents())) {
                // NO_QR_CODE is what the user picks when the robot has no on-screen code; the flow
                // continues with no robot info.
                if (resultCode == ScanRBTQrCodeActivity.NO_QR_CODE) {
                    startWithQR(null);
                }
            } else {
                try {
                    LogUtils.info("result.getContents() =" + result.getContents());
                    if(result.getContents().equals("http://download.vendor.example/app")){
                        startWithQR(null);
                        return;
                    }
                    // For example, "host/path?abc" splits into two parts and codes[1] is the
                    // Base64 payload "abc". Text with no '?' makes codes[1] throw, and the catch
                    // below turns that into a toast.
                    String[] codes = result.getContents().split("\\?");
                    String qrStr = new String(Base64.decode(codes[1].getBytes(), Base64.DEFAULT));
                    LogUtils.debug("qrcdoeStr:" + qrStr);
                    ScanQRResult qrResult = JsonUtils.fromJson2(qrStr, ScanQRResult.class);
                    // Only the exact strings config and no_net count; an empty or any other
                    // connect_error proceeds to Wi-Fi input.
                    boolean sound_or_internet_error = !TextUtils.isEmpty(qrResult.getConnect_error()) && (qrResult.getConnect_error().equals("config") || qrResult.getConnect_error().equals("no_net"));
                    if (sound_or_internet_error) {
                        Intent intent = new Intent(mActivtiy, ConnectFailResolveActivity.class);
                        intent.putExtra("error_type", qrResult.getConnect_error());
                        startActivity(intent);
                        finish();
                    } else {
                        startWithQR(qrResult);
                    }
                } catch (Exception e) {
                    LogUtils.info(e.getMessage());
                    ToastUtils.show("请扫描正确的二维码");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Finishing here keeps back navigation from the Wi-Fi input screen from returning to this
     * screen.
     */
    private void startWithQR(ScanQRResult qrResult) {
        Intent intent = new Intent(mActivtiy, InputWifiActivity.class);
        intent.putExtra("robot_info", qrResult);
        startActivity(intent);
        finish();
    }
}
