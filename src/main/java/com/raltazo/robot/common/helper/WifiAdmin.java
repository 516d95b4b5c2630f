/*
 * Wraps the system WifiManager to turn Wi-Fi on and off, build and add network configurations,
 * enable saved networks and list scan results. refreshScanResults loads the latest scan into
 * scanResults and creates a new, empty filteredResults list. filterScanResults or
 * filterTuringScanResults then sort those results by signal strength and append one entry per
 * SSID, so refreshScanResults has to run first or the filtered list is still null. Connection
 * details come from the WifiInfo read in the constructor and describe the connection at that
 * moment.
 */
package com.raltazo.robot.common.helper;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class WifiAdmin {
	// 定义WifiManager对象
	private WifiManager wifiManager;
	// 定义WifiInfo对象
	private WifiInfo wifiInfo;

	// 扫描出的网络连接列表
	private List<ScanResult> scanResults;
	// 刷选后的网络连接列表
	private List<ScanResult> filteredResults;
	// 网络连接列表
	private List<WifiConfiguration> configuredNetworks;

	private final String TAG = "WifiAdmin";

	private Context context;

	// 类的构造方法
	public WifiAdmin(Context context) {
		// 取得WifiManager对象
		this.context = context;
		// The WifiInfo snapshot is read once here, and the getters below never refresh it.
		wifiManager = (WifiManager) this.context
				.getSystemService(Context.WIFI_SERVICE);
		// 取得WifiInfo对象
		wifiInfo = wifiManager.getConnectionInfo();

		// filteredResults is not created here and stays null until refreshScanResults runs.
		scanResults = new ArrayList<ScanResult>();

	}

	private WifiConfiguration findConfiguredNetwork(String argSSID) {
		List<WifiConfiguration> listConiguredNetworks = wifiManager
				.getConfiguredNetworks();

		argSSID = "/" + argSSID + "/";
		for (WifiConfiguration element : listConiguredNetworks) {
			if (element.SSID.equals(argSSID)) {
				return element;
			}
		}
		// Not found one.
		return null;
	}

	/**
	 * Walks from the last character back and returns false at the first one outside 0-9, a-f and
	 * A-F; an empty string has nothing to reject, so it counts as hex.
	 */
	private static boolean isHexString(String argValue) {
		for (int i = argValue.length() - 1; i >= 0; i--) {
			char argChar = argValue.charAt(i);

			if (('0' <= argChar) && (argChar <= '9')) {
				continue;
			} else if (('a' <= argChar) && (argChar <= 'f')) {
				continue;
			} else if (('A' <= argChar) && (argChar <= 'F')) {
				continue;
			}

			return false;
		}

		return true;
	}

	/**
	 * Accepts only keys of length 10, 26 or 58 made entirely of hex digits; for example,
	 * "0123456789" passes and is stored raw below, while "secret" fails and is stored quoted.
	 */
	private static boolean isValidWepKey(String argValue) {
		int nLen = argValue.length();
		boolean isValid = (nLen == 10) || (nLen == 26) || (nLen == 58);

		if (isValid) {
			isValid = isHexString(argValue);
		}

		return isValid;
	}

	// 得到WIFI状态
	public int getWifiState() {
		return wifiManager.getWifiState();
	}
	
	/**
	 * 创建wifiConfiguration对象
	 * @param ssid
	 * @param pswd
	 * @param enctype
	 * @return
	 */
	public WifiConfiguration createWifiConfiguration(String ssid, String pswd, WifiCipher enctype) {
		// Turns Wi-Fi on as a side effect, then clears every allowed-set and quotes the SSID, so
		// home becomes "home". Only the branch that matches enctype adds settings, and
		// WIFICIPHER_INVALID leaves just the SSID set.
		WifiConfiguration wifiConfig = new WifiConfiguration();
		// 打开wifi
		enableWifi();
		// 分为三种情况：1没有密码2用wep加密3用wpa加密
		// 不知道哪个函数要用到，将BasicWifiConfig所有需要使用到的属性设定成等价函数参数
		wifiConfig.allowedAuthAlgorithms.clear(); // 将所有未设定的成员值设为默认值
		wifiConfig.allowedGroupCiphers.clear();
		wifiConfig.allowedKeyManagement.clear();
		wifiConfig.allowedPairwiseCiphers.clear();
		wifiConfig.allowedProtocols.clear();
		wifiConfig.SSID = "\"" + ssid + "\"";
		
		// 没有密码的情况
		if (enctype == WifiCipher.WIFICIPHER_NOPASS) {
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}
		
		//wep
		if (enctype == WifiCipher.WIFICIPHER_WEP) {
			// A password that passes isValidWepKey is stored as raw hex, any other non-empty
			// password is quoted as text, and an empty one leaves wepKeys untouched.
			if (!TextUtils.isEmpty(pswd)) {
				if (isValidWepKey(pswd)) {
					wifiConfig.wepKeys[0] = pswd;
				} else {
					wifiConfig.wepKeys[0] = "\"" + pswd + "\"";
				}
			}
			wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			wifiConfig.wepTxKeyIndex = 0;
		}
		
		//wpa
		if (enctype == WifiCipher.WIFICIPHER_WPA) {
			// The password is wrapped in quotes, so it is stored as a text passphrase rather than
			// as hex.
			wifiConfig.preSharedKey = "\"" + pswd + "\"";
			wifiConfig.hiddenSSID = true;
			wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			wifiConfig.status = WifiConfiguration.Status.ENABLED;
		}
		
		return wifiConfig;
		
	}
	
	/**
	 * 对相应的扫描网络结果进行过滤
	 * @param list
	 * @return
	 */
	public List<ScanResult> addFilteredResults(List<ScanResult> list){
		// Sorts the list in place, strongest level first, then appends each non-empty SSID the
		// first time it appears, so each SSID keeps its strongest result. For example, [A -70, B
		// -60, A -50, "" -40] sorts to ["" -40, A -50, B -60, A -70], and the pass adds A -50 and
		// B -60. Entries go into the shared filteredResults, which refreshScanResults must already
		// have created.
		HashSet<ScanResult> filretdFlag = new HashSet<ScanResult>();
		Collections.sort(list, new ScanLevelComparator());
		if (list != null && list.size()>0) {
			for (int i=0;i<list.size();i++) {
				if (i == 0) {
					if (!list.get(i).SSID.equals("")) {
						filteredResults.add(list.get(i));
						continue;
					} else {
						continue;
					}
				}
				boolean addFlag = true;
				for (int j=0;j<filteredResults.size();j++) {
					if (filteredResults.get(j).SSID.equals(list.get(i).SSID)){
						addFlag = false;
					}
				}
				if (addFlag && !list.get(i).SSID.equals("")) {
					filteredResults.add(list.get(i));
				}
			}	
		}
		return filteredResults;
	}
	
	
	/**
	 * 使用相应下标设备所连接的wifi
	 * @param index
	 */
	public void enableConfiguredNetwork(int index){
		// getConfiguredNetworks refreshes the configuredNetworks field, so the index is checked
		// against the same fresh list it is read from. Passing true to enableNetwork also disables
		// the other saved networks.
		if (index >= getConfiguredNetworks().size()) {
			return;
		}
		wifiManager.enableNetwork(configuredNetworks.get(index).networkId, true);
	}
	
	/**
	 * 使用特定ssid的网络
	 * @param ssid
	 */
	public void enableNetworkBySsid(String ssid) {
		List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
		for (int i = 0; i < list.size(); i++) {
			// The stored SSID is compared as it is, so the argument must match its stored form,
			// such as the quoted SSID that createWifiConfiguration writes; every match is enabled
			// in turn.
			if (ssid.equals(list.get(i).SSID)){
				wifiManager.enableNetwork(list.get(i).networkId, true);
			}
		}
	}
	
	/**
	 * 添加并立即启用置顶的网络连接
	 * @param config 
	 * @return 是否添加并启用网络成功
	 */
	public boolean addAndEnableNetwork(WifiConfiguration config){
		// Disconnects, adds the config, enables it while disabling the others, then saves and
		// reconnects. The result is what enableNetwork returns, so a failed addNetwork id of -1
		// shows up as false.
		wifiManager.disconnect();
		int a = wifiManager.addNetwork(config);
		boolean b = wifiManager.enableNetwork(a, true);
		wifiManager.saveConfiguration();
		wifiManager.reconnect();
		Log.e(TAG, "b--"+b);
		Log.e(TAG, "a--"+a);
		return b;
	}
	
	/**
	 * 对符合设备要求的wifi热点进行过滤
	 * @param list
	 * @return
	 */
	public List<ScanResult> addTuringResults(List<ScanResult> list){
		// Makes the same strongest-first, one-per-SSID pass as addFilteredResults, but keeps only
		// SSIDs that contain the fixed marker text, for the first entry and for every later one.
		HashSet<ScanResult> filretdFlag = new HashSet<ScanResult>();
		Collections.sort(list, new ScanLevelComparator());
		if (list != null && list.size()>0) {
			for (int i=0;i<list.size();i++) {
				if (i == 0) {
					if (!list.get(i).SSID.equals("") && list.get(i).SSID.contains("TURING_AP")) {
						filteredResults.add(list.get(i));
						continue;
					} else {
						continue;
					}
				}
				boolean addFlag = true;
				for (int j=0;j<filteredResults.size();j++) {
					if (filteredResults.get(j).SSID.equals(list.get(i).SSID)){
						addFlag = false;
					}
				}
				if (addFlag && !list.get(i).SSID.equals("") && list.get(i).SSID.contains("TURING_AP")) {
					filteredResults.add(list.get(i));
				}
			}	
		}
		return filteredResults;
	}
	
	/**
	 * 关闭WIFI
	 */
	public void disableWifi(){
		if (wifiManager.isWifiEnabled()){
			wifiManager.setWifiEnabled(false);
		}
	}

	// 得到连接的ID
	public int getNetworkId() {
		// Each getter answers from the WifiInfo read in the constructor and falls back to 0 or a
		// placeholder text when it was null.
		return (wifiInfo == null) ? 0 : wifiInfo.getNetworkId();
	}

	// 得到IP地址
	public int getIpAddress() {
		return (wifiInfo == null) ? 0 : wifiInfo.getIpAddress();
	}

	// 得到MAC地址
	public String getMacAddress() {
		return (wifiInfo == null) ? "NULL" : wifiInfo.getMacAddress();
	}

	// 得到WifiInfo的所有信息包
	public String getWifiInfoText() {
		return (wifiInfo == null) ? "NULL" : wifiInfo.toString();
	}

	// 得到接入点的SSID
	public String getSSID() {
		return (wifiInfo == null) ? "Null" : wifiInfo.getSSID();
	}

	/**
	 * Orders results by level, highest first: for one at -40 and two at -70, compare returns -30,
	 * so the stronger -40 sorts first.
	 */
	public static class ScanLevelComparator implements Comparator {
		public int compare(Object arg0, Object arg1) {
			ScanResult one = (ScanResult) arg0;
			ScanResult two = (ScanResult) arg1;
			return two.level - one.level;
		}
	}

	public List<ScanResult> getFilteredResults() {
		return filteredResults; // 得到过滤整理后的网络列表
	}

	public List<WifiConfiguration> getConfiguredNetworks() {
		// Re-reads the saved networks on each call and caches them for enableConfiguredNetwork.
		configuredNetworks = wifiManager.getConfiguredNetworks();
		return configuredNetworks;
	}

	// 打开wifi功能
	public void enableWifi() {
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
	}

	public void filterScanResults() {
		addFilteredResults(scanResults);
	}
	
	public void filterTuringScanResults(){
		addTuringResults(scanResults);
	}
	
	/**
	 * Replaces scanResults with the system's latest results and starts a new, empty
	 * filteredResults, which discards any earlier filtering.
	 */
	public void refreshScanResults() {
		//清空原始wifi扫描列表
		scanResults.clear();
		wifiManager.startScan();
		// 得到扫描结果
		scanResults = wifiManager.getScanResults();
		filteredResults = new ArrayList<>();
	}

	public enum WifiCipher {
		WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
	}
}
