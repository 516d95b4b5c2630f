/*
 * Reports the phone's current Wi-Fi network to the view and sends Wi-Fi credentials to a device
 * through a socket on the device's hotspot. A NetworkStateReceiver registered in the constructor
 * reports network changes through a NetworkChangeListener until detachReceiver unregisters it.
 * checkCurrentWifi works out the SSID and frequency and passes them to updateWifiState, which
 * picks exactly one view state. connectAp opens the hotspot socket and sends a connect_wifi
 * message once it connects. It answers the device's reply with close_socket. When the socket
 * disconnects, it either reports failure or removes the hotspot network and restarts Wi-Fi.
 */
package com.raltazo.robot.ui.configwifi.common.input;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.raltazo.intell.commonlib.connectivity.ap.ApResult;
import com.raltazo.intell.commonlib.connectivity.ap.ApServerConfig;
import com.raltazo.intell.commonlib.connectivity.ap.ApSocketClient;
import com.raltazo.intell.commonlib.connectivity.ap.WifiBase;
import com.raltazo.intell.commonlib.manager.retrofit.NetworkUtil;
import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.intell.commonlib.utils.ChineseUtils;
import com.raltazo.intell.commonlib.utils.ContextHolder;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.MainHandler;
import com.raltazo.intell.commonlib.utils.ReflectUtils;
import com.raltazo.intell.commonlib.utils.SpUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.SystemInfo;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.helper.WifiHelper;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.APWifiConnect;
import com.raltazo.robot.entity.APWifiDisconnect;
import com.raltazo.robot.entity.ScanQRResult;
import com.raltazo.robot.receiver.NetworkStateReceiver;

import app.net.connect.ConnectionFactory;
import app.net.connect.ResultCallback;

import java.util.List;

public class InputWifiPresenter extends BasePresenter<InputWifiContract.View2> implements InputWifiContract.Presenter {
    /**
     * SSID prefix that selects the device-hotspot state in updateWifiState, for example
     * "Raltazo-1234".
     */
    private static final String RALTAZO_PREFIX = "Raltazo-";
    private NetworkStateReceiver networkReceiver;
    /**
     * Holds at most one socket client: connectAp releases any earlier client before it creates a
     * new one.
     */
    ApSocketClient apClient;
    WifiManager wifiManager;
    /**
     * Shared between connectAp and its socket callback: connectAp clears it, CONNECTED and MESSAGE
     * set it, and DISCONNECTED uses it to choose between resetting Wi-Fi and reporting failure.
     */
    boolean connected;
    private String ssid;

    public InputWifiPresenter(InputWifiContract.View2 view) {
        super(view);
        if (networkReceiver == null) {
            // The listener gets this presenter, so network changes can come back into it; the
            // registration lasts until detachReceiver.
            networkReceiver = new NetworkStateReceiver(new NetworkChangeListener(this));
            networkReceiver.register(context);
        }
    }
    /**
     * Builds the close_socket command (sequence 3, ack false), which connectAp sends after the
     * device replies to the connect_wifi command (sequence 1).
     */
    final String buildCloseSocketMessage() {
        APWifiDisconnect apWifiDisconnect = new APWifiDisconnect();
        apWifiDisconnect.setAck(false);
        apWifiDisconnect.setCmd("close_socket");
        apWifiDisconnect.setCmd_sequence(3);
        return JsonUtils.toJson(apWifiDisconnect);
    }
    /**
     * Returns 0 when the frequency can't be found. On models whose name contains "HM NOTE", it
     * only guesses 5000 from a "5G" in the SSID. On other models it reads the hidden mFrequency
     * field by reflection, and any failure leaves the value at 0.
     */
    private int getWifiFrequency(WifiInfo wifiinfo) {
        int frequency = 0;
        if (SystemInfo.getModel().contains("HM NOTE")) {//小米红米
            if (wifiinfo.getSSID().contains("5G")) {
                frequency = 5000;
            }
        } else {
            try {
                frequency = (int) ReflectUtils.getFieldValue(wifiinfo, "mFrequency");
            } catch (Exception e) {
            }
        }
        return frequency;
    }
    /**
     * Does nothing unless a message was sent. Otherwise it removes the hotspot's saved network,
     * then turns Wi-Fi off and on and starts a scan.
     */
    private void resetWifi(String ssid, boolean connected) {
        if (connected) {
            // This field has to be set here before removeSavedNetwork runs, because that method
            // reads wifiManager rather than getting its own.
            wifiManager = (WifiManager) ContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            removeSavedNetwork(ssid);
            wifiManager.setWifiEnabled(false);
            wifiManager.setWifiEnabled(true);
            wifiManager.startScan();
        }
    }

    /**
     * 清除WIFI相关配置
     */
    private void removeSavedNetwork(String ssid) {
        // An empty SSID or a null list of configured networks returns before saveConfiguration is
        // called.
        if (TextUtils.isEmpty(ssid)) return;
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        if (list == null) return;

        for (WifiConfiguration i : list) {
            // Saved SSIDs are stored in quotes, so they are unquoted before being compared with
            // the plain hotspot SSID; every matching entry is removed, duplicates included.
            if (ssid.equals(WifiBase.removeQuotes(i.SSID))) {
                wifiManager.removeNetwork(i.networkId);
            }
        }
        wifiManager.saveConfiguration();
    }
    /**
     * Reads the cached user JSON. If nothing is stored, it posts a LoginEvent and returns null
     * instead of a user.
     */
    private UserInfo loadUserInfo() {
        String save = (String) SpUtils.get("key_user_info", "");
        UserInfo userInfo;
        if (!StringUtils.isEmpty(save)) {
            userInfo = JsonUtils.fromJson2(save, UserInfo.class);
        } else {
            de.greenrobot.event.EventBus.getDefault().post(new LoginEvent());
            return null;
        }
        return userInfo;
    }
    /**
     * The SSID and password always go into the message. The user id and chat account id are added
     * only when a user is stored, and the guid only from the first baby, when that list is
     * non-empty. The wifiType argument is not written to the message.
     */
    final String buildConnectWifiMessage(String wifiName, String wifiPsw, String wifiType) {
        UserInfo userInfo = loadUserInfo();
        APWifiConnect apWifiConnect = new APWifiConnect();
        apWifiConnect.setAck(false);
        apWifiConnect.setCmd("connect_wifi");
        apWifiConnect.setCmd_sequence(1);
        APWifiConnect.ContentBean contentBean = new APWifiConnect.ContentBean();
        contentBean.setWifi_ssid(wifiName);
        contentBean.setWifi_pwd(wifiPsw);

        if (userInfo != null) {
            contentBean.setMob_user_id(userInfo.getId());
            contentBean.setMob_nim_accid(userInfo.getNim().getAccid());
            if (userInfo.getBabies() != null && userInfo.getBabies().getData() != null && userInfo.getBabies().getData().size() != 0) {
                contentBean.setMob_guid(userInfo.getBabies().getData().get(0).getGuid());
            }
        }

        // The model field is filled whether or not a user was found.
        contentBean.setMob_model(RobotSettings.getRobotType());
        apWifiConnect.setContent(contentBean);
        return JsonUtils.toJson(apWifiConnect);
    }
    @Override
    public void checkCurrentWifi() {
        LogUtils.debug("");

        int frequency = 0;
        WifiInfo wifiInfo = null;
        String ssid = null;
        // When Wi-Fi is not the current network, wifiInfo stays null and the view gets the
        // no-Wi-Fi state.
        if (NetworkUtil.isWifi(context)) {
            wifiInfo = WifiHelper.getWifiInfo(context);
            LogUtils.info(wifiInfo.toString());
            // On API 26 and above, the active network's extra info is preferred as the SSID, with
            // the WifiInfo SSID as fallback. If the ConnectivityManager is null, ssid stays null
            // and updateWifiState shows the no-Wi-Fi state.
            if (Build.VERSION.SDK_INT >= 26) {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connManager != null) {
                    NetworkInfo info = connManager.getActiveNetworkInfo();
                    if (info.getExtraInfo() != null) {
                        LogUtils.debug("zhijin extraInfo != null");
                        ssid = info.getExtraInfo();
                    } else {
                        LogUtils.debug("zhijin extraInfo == null");
                        ssid = wifiInfo.getSSID();
                    }
                    // Both sources may wrap the SSID in quotes, so these are stripped; "\"Home\""
                    // becomes Home.
                    ssid = ssid.replaceAll("\"", "");

                }
            } else {
                ssid = wifiInfo.getSSID();
                ssid = ssid.replaceAll("\"", "");
            }
            frequency = getWifiFrequency(wifiInfo);
        }

        if (wifiInfo == null) {
            view.setNoWifiState();
        } else {
            updateWifiState(ssid, frequency);
        }
    }

    @Override
    public void detachReceiver() {
        // Clearing the field makes later calls do nothing, so the receiver is unregistered at most
        // once.
        if (networkReceiver != null) {
            networkReceiver.unregister(context);
            networkReceiver = null;
        }
    }

    @Override
    public void connectAp(ScanQRResult result, final String ssid, final String wifiPwd, final String wifiType) {
        // Cleared first so that a disconnect before the new socket sends anything counts as a
        // failure.
        connected = false;
        if (apClient != null) {
            apClient.release();
            apClient = null;
        }
        // Factory type 1 is cast to ApSocketClient and must be initialised with the context before
        // connect.
        apClient = (ApSocketClient) ConnectionFactory.create(1);
        apClient.init(context);


        // The server's SSID and port come from the scanned QR result; the SSID is used again on
        // disconnect to remove that saved network.
        final ApServerConfig server = ApServerConfig.create()
                .ssid(result.getAp_ssid())
                .port(result.getAp_port());//server port
        //连接设备AP热点的socket server
        apClient.connect(server, new ResultCallback<ApResult>() {
            @Override
            public void onResult(ApResult result) {
                LogUtils.info("InputWifiPresenter connectServer resutl:" + result.getCode());
                switch (result.getCode()) {
                    case ApResult.DISCONNECTED://断开连接
                        // The client is released on every disconnect. The view callbacks are
                        // posted through MainHandler because this callback can run off the main
                        // thread.
                        apClient.release();
                        if (connected) {//发送过消息，wifi复位
                            resetWifi(server.getSsid(), connected);
                        } else {//未发送过消息即断开，通知配置失败
                            MainHandler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    ((InputWifiContract.View2) view).onSendConfigV2Failed();
                                }

                            });
                        }

                        break;
                    case ApResult.CONNECTED://连接成功
                        //发送wifi配置消息
                        apClient.send(buildConnectWifiMessage(ssid, wifiPwd, wifiType));
                        LogUtils.info("socket连接成功,发送成功");
                        connected = true;
                        break;
                    case ApResult.MESSAGE://接收到了服务端发送来的消息
                        LogUtils.info("收到服务端msg：" + (String) result.getData());
                        // Any message from the device is taken as a reply to the configuration:
                        // close_socket is sent and success is reported. The device's message is
                        // only logged.
                        apClient.send(buildCloseSocketMessage());
                        connected = true;
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                ((InputWifiContract.View2) view).onSendConfigV2Success();
                            }
                        });

                        break;
                }
            }
        });
    }

    @Override
    public void updateWifiState(String ssid, int frequency) {
        LogUtils.debug("ssid" + ssid + "freq:" + frequency);
        // Stores the SSID as given, then again without quotes when it is non-empty; a null or
        // empty SSID is kept as it was.
        this.ssid = ssid;
        if (!TextUtils.isEmpty(ssid)) {
            ssid = ssid.replaceAll("\"", "");
            this.ssid = ssid;
        }
        // The checks run in order and the first match wins. For example, "\"Raltazo-1234\"" at
        // 2412 MHz becomes Raltazo-1234 and gets the device-hotspot state. That only happens if it
        // does not also pass both 5 GHz conditions, which take priority.
        if (TextUtils.isEmpty(ssid) || !NetworkUtil.isWifi(context) || !NetworkUtil.isWifiEnabled(context)) {
            //网络处于关闭状态
            view.setNoWifiState();
        } else if (NetworkUtil.is5GHzWifi(frequency) && ssid.contains("5G")) {//两个判断同时满足
            //5G wifi状态
            view.set5GWifiState(ssid);
        } else if (ssid.contains(RALTAZO_PREFIX)) {
            //根据名字判断是LEDI设备wifi状态
            view.setLediWifiState(ssid);
        } else if (ChineseUtils.containsChinese(ssid)) {
            //包含中文字符，不满足要求
            view.setChineseWifiState(ssid);
        } else {
            //正常wifi状态
            view.setNormalState(ssid);
        }
    }

}
