/*
 * Computes an HMAC-SHA256 of a string under a string key and returns it as lowercase hex, or an
 * empty string if computing it fails. Both strings are turned into bytes with the platform default
 * charset.
 */
package com.raltazo.intell.commonlib.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {
	public static String hmacSha256(String value, String key) {
		String type = "HmacSHA256";
		String hmac = "";
		try {
			Mac mac = Mac.getInstance(type);
			SecretKeySpec secret = new SecretKeySpec(key.getBytes(),type);
			mac.init(secret);
			byte[] bytes = mac.doFinal(value.getBytes());
			hmac = toHex(bytes);
			System.out.println(hmac);
		} catch (Exception e) {
			System.out.println("Error HmacSHA256 ===========" + e.getMessage());
		}
		return hmac;
	}

	private static String toHex(byte[] buf) {
		StringBuilder strBuf = new StringBuilder();
		for (int i = 0; buf != null && i < buf.length; ++i) {
			// Masking maps a signed byte to 0..255, for example -5 to 251, shown as "fb". Single
			// digits are padded, so 10 becomes "0a".
			int tNum = buf[i] & 0x000000ff;
			String tStr = Integer.toHexString(tNum);
			if (1 == tStr.length()) {
				strBuf.append('0');
			}
			strBuf.append(tStr);
		}
		return strBuf.toString().toLowerCase();
	}

}
