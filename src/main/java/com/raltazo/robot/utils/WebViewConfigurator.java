/*
 * Applies one fixed set of WebSettings to a WebView: JavaScript and DOM storage on, zoom and wide
 * viewport on, single-column layout, and a cache mode chosen from network availability at the
 * moment of the call.
 */
package com.raltazo.robot.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltazo.intell.commonlib.manager.retrofit.NetworkUtil;

public class WebViewConfigurator {

    /**
     * Some settings are written twice, and the later call decides: cache mode ends as
     * LOAD_NO_CACHE when the network is available, and file access stays on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configure(WebView webbrow, Context context) {
        webbrow.setHorizontalScrollBarEnabled(false);
        webbrow.setVerticalScrollBarEnabled(false);

        WebSettings mWebSettings = webbrow.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // This network-based cache mode is overwritten further down when the network is available.
        if (NetworkUtil.isNetworkAvailable(context)) {
            //根据cache-control获取数据。
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // setMixedContentMode exists only from Lollipop, so older platforms skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        // Pages loaded from file URLs may not use JavaScript to read other files or other origins,
        // while setAllowFileAccess still lets the WebView itself open files.
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setUseWideViewPort(true);
        // Offline this branch is skipped, so LOAD_CACHE_ELSE_NETWORK from above stays and cached
        // pages are used even if stale.
        if (NetworkUtil.isNetworkAvailable(context)) {
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        webbrow.setWebChromeClient(new WebChromeClient());
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
