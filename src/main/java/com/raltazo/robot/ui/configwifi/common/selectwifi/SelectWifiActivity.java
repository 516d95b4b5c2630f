/*
 * Lets the user pick a Wi-Fi network from a scan list and returns the choice by posting a
 * SelectWifiEvent, then closing. initView builds the list and adapter and requests location
 * permissions. PermissionSubscriber then triggers the first loadWiFiList. loadWiFiList runs again
 * on pull-to-refresh and when the user comes back from the location or GPS settings. When the scan
 * is empty or Wi-Fi is off, it routes the user to location settings or to turning Wi-Fi on.
 */
package com.raltazo.robot.ui.configwifi.common.selectwifi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import app.net.stats.Analytics;
import com.raltazo.intell.commonlib.utils.SystemInfo;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.helper.WifiHelper;
import com.raltazo.robot.entity.SelectWifiEvent;
import com.raltazo.robot.utils.LocationHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectWifiActivity extends UI implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key for the SSID to mark as selected; it is compared exactly with
     * ScanResult.SSID.
     */
    public static final String SELECTED_SSID = "SELECTED_SSID";
    @Bind(R.id.right_tv)
    TextView rightTv;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swipe_ly)
    SwipeRefreshLayout swipeLy;

    List<ScanResult> mScanResultList;
    SelectWifiAdapter wifiAdapter;

    String selectSSID;
    /**
     * Set only when a permission is refused or GPS is off on older systems; onActivityResult needs
     * it to check GPS before reloading.
     */
    LocationManager mLocationManager;

    /**
     * Becomes false after the user comes back from the location settings screen, so an empty scan
     * does not open it again; a null scan still does.
     */
    private boolean firstIn = true;

    /**
     * The location settings screen opens when the scan result is null. It also opens when the scan
     * is empty, location is off and this is the first try. The list is then cleared.
     */
    final void loadWiFiList() {
        List<ScanResult> scanResults = WifiHelper.getInstance().getScanResults();
        if (scanResults == null || (scanResults.size() == 0 && firstIn && !isLocationEnabled())) {
            ToastUtils.show("请打开GPS获取wifi列表");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 111);
        }
        if (mScanResultList != null) {
            mScanResultList.clear();
            wifiAdapter.notifyDataSetChanged();
        }
        // With Wi-Fi off, the user is sent to turn it on and the cleared list is kept; the reload
        // happens later in onActivityResult or on refresh.
        if (!WifiHelper.getInstance().isWifiEnabled()) {

            WifiHelper.openWifi(this);
            return;
        }
        if (scanResults != null && scanResults.size() > 0) {
            // The adapter is attached only the first time results arrive, so later reloads reuse
            // it and rely on notifyDataSetChanged.
            mScanResultList.addAll(scanResults);

            wifiAdapter.setmSelectedssid(selectSSID);
            if (listview.getAdapter() == null)
                listview.setAdapter(wifiAdapter);

        } else {
            if (!WifiHelper.getInstance().isWifiEnabled()) {
                WifiHelper.openWifi(this);
            } else if (("sys_flyme".equals(SystemInfo.getRomName())
                    | (PackageManager.PERMISSION_GRANTED != checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)))) {
                //魅族系统或未授予定位权限
                if (Build.VERSION.SDK_INT <= 23) {
                    // On API 23 and below, the LocationManager is kept only when GPS is off, which
                    // allows the REQUEST_GPS reload later.
                    if (!LocationHelper.getInstance().isGpsEnabled())
                        mLocationManager = LocationHelper.getInstance().getLocationManager(SelectWifiActivity.this);
                } else {
                    ToastUtils.show("请检查GPS是否开启");
                }

            } else {
                //已授予定位权限
                boolean getLocationInfo = PackageManager.PERMISSION_GRANTED == checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                LocationHelper.getInstance().isGpsEnabled();
            }
        }
        // Runs on every path that reaches this point, so the view shows the cleared or refilled
        // list.
        wifiAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_scannwifi;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "切换乐迪Wi-Fi";
        setToolBar(R.id.toolbar, itemInfo);
        // loadWiFiList fills this list and then notifies the adapter that was built over it.
        mScanResultList = new ArrayList<>();
        wifiAdapter = new SelectWifiAdapter(this, R.layout.listview_item_wifi, mScanResultList);
        selectSSID = getIntent().getStringExtra(SELECTED_SSID);
        listview.setOnItemClickListener(this);
        swipeLy.setOnRefreshListener(this);
        RxPermissions rxPermission = new RxPermissions(this);
        // Subscribing starts the request; PermissionSubscriber loads the list or handles a
        // refusal.
        rxPermission.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionSubscriber(this));
        Analytics.getInstance().onEvent("wifi_1_smjeet");
    }

    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any mode other than off counts as enabled. A missing setting is caught and
                // treated as disabled.
                if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF) {
                    return true;
                }
                else{
                    return false;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Before KitKat, location counts as enabled when the list of allowed providers is
            // non-empty.
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_GPS is GPS enabling via LocationHelper; 111 is the location-settings screen opened
        // from loadWiFiList.
        if (requestCode == LocationHelper.REQUEST_GPS) {
            if (mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                loadWiFiList();
        }
        else if(requestCode==111){
            // Cleared before the reload so that an empty scan won't open location settings again.
            firstIn=false;
            if (WifiHelper.getInstance().isWifiEnabled())
                loadWiFiList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the same list the adapter shows, so the position maps to the tapped network;
        // the SSID and frequency go to the event's subscribers.
        EventBus.getDefault().post(new SelectWifiEvent(mScanResultList.get(position).SSID, mScanResultList.get(position).frequency));
        finish();
    }

    @Override
    public void onRefresh() {
        loadWiFiList();
        // The spinner is stopped right after the reload, which runs synchronously on this thread.
        swipeLy.setRefreshing(false);
    }
}
