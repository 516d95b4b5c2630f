/*
 * Shows scanned Wi-Fi networks as rows with the SSID, a signal-strength icon and a check mark on
 * the row whose SSID matches the selected one.
 */
package com.raltazo.robot.ui.configwifi.common.selectwifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SelectWifiAdapter extends CommonAdapter<ScanResult> {

    private String mSelectedssid;

    public SelectWifiAdapter(Context context, int layoutId, List<ScanResult> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Maps the RSSI in dBm to four icons: 0 to -50 full, -51 to -70 second, -71 to -80 one,
     * anything else empty. For example, -65 gives icon_wifi_second and a positive level gives
     * empty.
     */
    private int getLevelWifiResouceid(ScanResult result) {
        int res_ssid;//判断wifi强度，显示不同的标志
        if (result.level <= 0 && result.level >= -50) {
            res_ssid = R.drawable.icon_wifi_full;
        } else if (result.level < -50 && result.level >= -70) {
            res_ssid = R.drawable.icon_wifi_second;
        } else if (result.level < -70 && result.level >= -80) {
            res_ssid = R.drawable.icon_wifi_one;
        } else {
            res_ssid = R.drawable.icon_wifi_empty;
        }
        return res_ssid;
    }

    @Override
    protected void convert(ViewHolder holder, ScanResult item, int position) {
        ((ImageView) holder.getView(R.id.iv_selectt)).setVisibility(item.SSID.equals(mSelectedssid) ? View.VISIBLE : View.INVISIBLE);
        // When no SSID is selected, equals returns false, so every check mark stays invisible.
        LogUtils.info("item.SSID=" + item.SSID + ",freq" + item.frequency);
        holder.setText(R.id.tv_wifi_ssid, item.SSID);
        holder.setImageResource(R.id.iv_wifi_level, getLevelWifiResouceid(item));
    }

    public String getmSelectedssid() {
        return mSelectedssid;
    }

    public void setmSelectedssid(String mSelectedssid) {
        this.mSelectedssid = mSelectedssid;
    }
}
