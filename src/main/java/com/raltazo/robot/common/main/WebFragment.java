/*
 * Base fragment that embeds an AgentWeb browser in the layout a subclass supplies and loads
 * webUrl() while creating its view. When needOpenNewActivity is true, its WebViewClient opens
 * every link in a new DefaultWebActivity. Otherwise, links with one particular prefix ask the user
 * before handing off to an external app, but only when that app's package is installed. All other
 * links load in place. Every SSL error cancels the load.
 */
package com.raltazo.robot.common.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.view.ConfirmDialog;
import com.just.library.AgentWebSettings;
import com.just.library.WebDefaultSettingsManager;

import java.util.ArrayList;
import java.util.List;

public abstract class WebFragment extends TFragment {
    /**
     * Built in onCreateFragmentView, which TFragment calls only while rootView is null, so once
     * per instance.
     */
    protected com.just.library.AgentWeb mAgentWeb;


    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }


    protected WebChromeClient mWebChromeClient = new WebChromeClient() {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }


    };

    /**
     * Scans the full installed-package list for an exact name match; a null context or null list
     * gives false.
     */
    private boolean isAvilible(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        private boolean isRedirected;

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, so a page with a certificate problem is not shown.
            handler.cancel();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            LogUtils.debug("mWebViewClient shouldOverrideUrlLoading:" + url);

            if (needOpenNewActivity()) {
                // The new activity gets no BOOLEAN_NEED_OPEN_NEW_ACTIVITY extra, so links inside
                // it load in place.
                Intent intent = new Intent(getContext(), DefaultWebActivity.class);
                intent.putExtra(DefaultWebActivity.URL, url);
                startActivity(intent);
                return true;
            } else if (url.startsWith("tmall")) {
                boolean ret = isAvilible(getContext(), "com.tmall.wireless");
                if (ret) {
                    ConfirmDialog.show(getContext(), "是否打开天猫APP", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                    });
                    return true;
                }else{
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            if (!isRedirected) {


            } else {

            }

        }

        @Override
        public void onPageStarted(WebView webView, String urlNew, Bitmap bitmap) {
            boolean tmp = isRedirected;
            // Cleared at the start of every page load.
            isRedirected = false;
            LogUtils.debug("url:" + urlNew + " onPageStarted  target:" + urlNew);
        }

    };

    public abstract boolean needOpenNewActivity();

    @Override
    @Nullable
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // TFragment calls this only while its cached root is null, so the layout and browser are
        // built once per instance.
        rootView = onCreateLayoutView(inflater, container, savedInstanceState);

        // The root must be a ViewGroup for the cast; -1 width and height are MATCH_PARENT. The
        // chain loads webUrl() at once, so everything webUrl needs must be ready before
        // onCreateView.
        mAgentWeb = com.just.library.AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) rootView, new LinearLayout.LayoutParams(-1, -1))
                .setIndicatorColorWithHeight(-1, 2)
                .setAgentWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(com.just.library.AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()

                .go(webUrl());

        return rootView;
    }

    /**
     * Called once, during view creation, for the URL to load.
     */
    protected abstract String webUrl();

    public abstract View onCreateLayoutView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    @Override
    public void onDestroyView() {
        LogUtils.debug("web onDestroyView");

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        LogUtils.debug("web onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtils.debug("web onResume");
        super.onResume();
    }
}
