/*
 * Lists the robots' hotspots for the small-robot set-up. On a tap it joins the chosen hotspot and
 * starts a background task that passes the home network on. The extras are kept in package-private
 * fields, and location permission is requested on start because Android returns scan results only
 * with it.
 */
package com.raltazo.robot.ui.configwifi.smallv1;

import android.Manifest;
import android.app.ProgressDialog;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.helper.WifiAdmin;
import com.raltazo.robot.common.helper.WifiHelper;
import com.raltazo.robot.ui.configwifi.common.selectwifi.SelectWifiAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Small robots set up without a QR code: lists the robots' hotspots in range; a tap joins that
 * hotspot and ConnectWifiTask hands the home Wi-Fi (extras wifi_ssid, wifi_password, wifi_type)
 * to the robot.
 */
public class ConnectRbtActivity extends UI implements AdapterView.OnItemClickListener {
    String mWifiSSid;
    String mWifiPassword;
    String mWifiType;
    ProgressDialog progressDialog;
    LocationManager mLocationManager;
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced, and list
     * positions match adapter positions.
     */
    private final List<ScanResult> mScanResultList = new ArrayList<>();
    private SelectWifiAdapter wifiAdapter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_connect_rbt;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "连接机器人";
        itemInfo.subtitle = "第 2/2 步";
        setToolBar(R.id.toolbar, itemInfo);
        mWifiSSid = getIntent().getStringExtra("wifi_ssid");
        mWifiPassword = getIntent().getStringExtra("wifi_password");
        mWifiType = getIntent().getStringExtra("wifi_type");
        wifiAdapter = new SelectWifiAdapter(this, R.layout.listview_item_wifi, mScanResultList);
        ListView listView = findView(R.id.listview);
        listView.setAdapter(wifiAdapter);
        listView.setOnItemClickListener(this);
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionResultSubscriber(this));
    }

    final void loadWiFiList() {
        WifiHelper wifi = WifiHelper.getInstance();
        wifi.refreshScanResults();
        // Filtering runs on the scan just refreshed, and getFilteredResults then returns that
        // filtered set.
        wifi.filterTuringScanResults();
        mScanResultList.clear();
        mScanResultList.addAll(wifi.getFilteredResults());
        wifiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WifiHelper wifi = WifiHelper.getInstance();
        // The hotspot is joined as an open network, with no password and the no-password cipher.
        wifi.addAndEnableNetwork(wifi.createWifiConfiguration(mScanResultList.get(position).SSID, null,
                WifiAdmin.WifiCipher.WIFICIPHER_NOPASS));
        // Indeterminate and not cancelable, so the user cannot back out while the task runs.
        progressDialog = ProgressDialog.show(this, null, "正在把 Wi-Fi 密码发给机器人", true, false);
        // The task runs on its own thread and is handed this activity.
        new Thread(new ConnectWifiTask(this)).start();
    }
}
