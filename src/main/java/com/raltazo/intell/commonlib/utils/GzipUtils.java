/*
 * Turns text into a compact ASCII form and back. compress encodes the text as UTF-8, gzips it and
 * Base64-encodes the result without line breaks. decompress reverses each step. Both return null
 * for null or empty input and for any failure during conversion.
 */
package com.raltazo.intell.commonlib.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
	public static String compress(final String string) {
		if (TextUtils.isEmpty(string)) {
			return null;
		}

		GZIPOutputStream gos = null;
		ByteArrayOutputStream os = null;
		try {
			os = new ByteArrayOutputStream();
			gos = new GZIPOutputStream(os);
			gos.write(string.getBytes("UTF-8"));
			// Closing the gzip stream writes the trailer before the bytes are taken, so without it
			// the buffer would hold an incomplete archive that decompress cannot read.
			gos.close();
			byte[] compressed = os.toByteArray();
			return new String(Base64.encode(compressed, Base64.NO_WRAP), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				gos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				os.flush();
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public static String decompress(final String zippedBase64Str) {
		if (TextUtils.isEmpty(zippedBase64Str)) {
			return null;
		}

		byte[] compressed;
		String decompressed = null;
		ByteArrayOutputStream os = null;
		GZIPInputStream is = null;
		try {
			compressed = Base64.decode(zippedBase64Str.getBytes("US-ASCII"), Base64.NO_WRAP);
			os = new ByteArrayOutputStream();
			is = new GZIPInputStream(new ByteArrayInputStream(compressed));
			byte[] buffer = new byte[1024];
			int len;
			// Reads in 1 KB chunks until read reports no more bytes, so output of any length is
			// collected in order.
			while ((len = is.read(buffer, 0, buffer.length)) > 0) {
				os.write(buffer, 0, len);
			}
			// decompressed stays null if any earlier step throws, for example on text that is not
			// valid Base64 or not gzip data.
			decompressed = os.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return decompressed;
	}
}
