// Stand-in for the NetEase NRTC SDK's log (not served).
package com.netease.nrtc.base;

import android.util.Log;

public class Trace {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }
}
