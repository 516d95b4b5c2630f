/*
 * Concrete web activity that takes its start URL and link mode from the launching intent. In
 * initView it sets up a SwipeWebView with the clients from AbstractWebActivity and loads that URL.
 * For two specific pages it adjusts the toolbar: one gets a right-hand button that swaps to the
 * other page, and the other hides the toolbar container. A finished page whose URL contains
 * "closewindow" replaces this activity with one on the guide page. The back key first closes
 * full-screen video, then steps back in history, and only then finishes.
 */
package com.raltazo.robot.common.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.utils.WebViewConfigurator;
import com.raltazo.robot.view.SwipeWebView;

public class DefaultWebActivity extends AbstractWebActivity {
    /**
     * Extra key for the start URL; AbstractWebActivity's link handler fills it too.
     */
    public static final String URL = "url";
    public static final String BOOLEAN_NEED_OPEN_NEW_ACTIVITY = "BOOLEAN_NEED_OPEN_NEW_ACTIVITY";
    private String mWebTAG = "WebViewTAG";

    @Override
    public boolean needOpenNewActivity() {

        // Defaults to false, so activities started by the link handler, which never set this
        // extra, load links in place.
        return getIntent().getBooleanExtra(BOOLEAN_NEED_OPEN_NEW_ACTIVITY, false);

    }

    @Override
    protected String webUrl() {
        // The extra must be present, since equals is called on it.
        String url = getIntent().getStringExtra(URL);
        // Besides returning the URL this configures toolbar views, so it must run after the layout
        // is set; initView calls it once.
        if (url.equals("https://static.toyweb.example/h5/tv/index.html#/guide")) {
            findView(R.id.rightMenuTx).setVisibility(View.VISIBLE);
            ((TextView) findView(R.id.rightMenuTx)).setText("教程");
            findView(R.id.rightMenuTx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing first removes this page from the back stack instead of leaving it
                    // under the new one.
                    finish();
                    Intent intent = new Intent(getApplicationContext(), DefaultWebActivity.class);
                    intent.putExtra(DefaultWebActivity.URL, "https://static.toyweb.example/h5/tv/index.html#/welcome");
                    startActivity(intent);
                }
            });


        } else if (url.equals("https://static.toyweb.example/h5/tv/index.html#/welcome")) {
            findView(com.netease.nim.uikit.R.id.toolFl).setVisibility(View.GONE);
        }

        return url;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_default_web;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.titleTx)).setText("...");
        ((ImageView) findView(com.netease.nim.uikit.R.id.backImg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null until the first page finishes loading.
                String url = nowUrl;
                // Before any page finishes, or on a URL without "guide/", the back image leaves
                // the screen; a URL containing "guide/" steps back in history instead.
                if (url == null || url.equals("") || !nowUrl.contains("guide/")) {
                    // Destroyed here before leaving; onDestroy calls destroy on it again.
                    mWebView.destroy();
                    onBackPressed();
                } else {
                    mWebView.goBack();
                }
            }
        });

        // Must come before loadUrl, because initWebView assigns mWebView.
        initWebView();
        mWebView.loadUrl(webUrl());


    }

    @Override
    protected void setTitle(String title) {
        ((TextView) findView(R.id.titleTx)).setText(title);
    }

    private void initWebView() {

        mWebView = (SwipeWebView) findViewById(R.id.hdiscover_webview);
        WebViewConfigurator.configure(mWebView, this);

        // The base class's clients are attached after the configurator has run.
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }


    @Override
    protected void webChange(String url) {
        // Repeats the caller's check, so a direct call with any other URL does nothing.
        if (url.contains("closewindow")) {
            LogUtils.info("xiaoming closewindow");
            finish();
            Intent intent = new Intent(getApplicationContext(), DefaultWebActivity.class);
            intent.putExtra(URL, "https://static.toyweb.example/h5/tv/index.html#/guide");
            startActivity(intent);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Assumes initView ran, since that is where mWebView is assigned.
        mWebView.destroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:

            if (customView != null) {
                hideCustomView();
            } else if (mWebView.canGoBack()) {

                mWebView.goBack();
            } else {
                finish();
            }

            // The back key is consumed in every branch, so super never receives it.
            return true;
        default:
            return super.onKeyUp(keyCode, event);

        }

    }


}
