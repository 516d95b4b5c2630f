/*
 * Builds the two Wi-Fi Direct ends and turns a network configuration into bytes and back.
 * encodeConfiguration writes SSID and preSharedKey as JSON in UTF-8. decodeConfiguration parses
 * only the first length bytes of the buffer, so a receive buffer larger than the message can be
 * passed as is. It then rebuilds a WifiConfiguration whose key management depends on whether a key
 * came along.
 */
package com.solvotra.libs.android.connectivity.wifi.direct;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Makes the Wi-Fi Direct ends, and the form a network's configuration travels in between them:
 * {"ssid": SSID, "psk": preSharedKey} as UTF-8 JSON, both as WifiConfiguration holds them (quoted).
 */
public class WifiDirectUtils {

    public static WifiDirectTransceiver createTransceiver(Context context, String address) {
        return new WifiDirectTransceiver(context, address);
    }

    public static WifiDirectSender createSender(Context context, byte[] data) {
        return new WifiDirectSender(context, data);
    }

    public static byte[] encodeConfiguration(WifiConfiguration config) {
        JSONObject json = new JSONObject();
        try {
            json.put("ssid", config.SSID);
            // A null preSharedKey makes org.json remove the "psk" key entirely, and
            // decodeConfiguration reads that as an open network.
            json.put("psk", config.preSharedKey);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither can occur with
            // these string values.
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Null when the bytes are no configuration.
     */
    public static WifiConfiguration decodeConfiguration(byte[] data, int length) {
        try {
            JSONObject json = new JSONObject(new String(data, 0, length, StandardCharsets.UTF_8));
            WifiConfiguration config = new WifiConfiguration();
            // getString throws when "ssid" is absent, which the catch below turns into a null
            // result.
            config.SSID = json.getString("ssid");
            // isNull is true both for an absent "psk" and for a JSON null, so either one yields an
            // open, KeyMgmt.NONE network.
            if (json.isNull("psk")) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = json.getString("psk");
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            }
            return config;
        } catch (JSONException e) {
            return null;
        }
    }
}
