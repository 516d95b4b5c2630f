/*
 * Base activity for screens that host a SwipeWebView: it supplies a WebChromeClient and a
 * WebViewClient that subclasses attach to their view. Full-screen page content such as video is
 * shown by wrapping the page's view in a black holder that swallows touches. That holder is added
 * to the window's decor view with the status bar hidden, and it stays until hideCustomView removes
 * it and notifies the page. The WebViewClient sends each link either to a new DefaultWebActivity
 * or to the WebView, depending on needOpenNewActivity. It records the last finished URL in nowUrl
 * and passes URLs containing "closewindow" to webChange.
 */
package com.raltazo.robot.common.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.view.SwipeWebView;
import com.just.library.AgentWebSettings;
import com.just.library.WebDefaultSettingsManager;

public abstract class AbstractWebActivity extends UI {
    /**
     * Non-null while a full-screen view is shown; showCustomView and hideCustomView use it as the
     * guard, so at most one exists at a time.
     */
    public View customView;
    /**
     * Used both for the page's view inside the holder and for the holder inside the decor view, so
     * full-screen content covers the whole window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FrameLayout fullscreenContainer;
    /**
     * The page's callback for the current full-screen view; set at the end of showCustomView and
     * called once by hideCustomView.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Returns the library's singleton default settings manager, so every caller gets the same
     * instance.
     */
    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }


    /**
     * URL of the last page whose load finished, written in onPageFinished; null until the first
     * page finishes.
     */
    public String nowUrl;

    public SwipeWebView mWebView;
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public View getVideoLoadingProgressView() {
            // An empty match-parent frame serves as the video loading view in place of the default
            // one.
            final FrameLayout frameLayout = new FrameLayout(AbstractWebActivity.this);
            frameLayout.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Hands the document title to the subclass, so its title bar follows the page.
            setTitle(title);
        }
    };

    private View getContentView() {
        // The first child of the content root is the layout the activity set.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    private void setStatusBarVisibility(boolean visible) {
        // With the mask FLAG_FULLSCREEN, passing 0 clears that bit and passing the flag sets it;
        // no other window flag is touched.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Undoes showCustomView. It returns at once when no view is shown; otherwise it restores the
     * status bar, detaches the holder and clears both fields before notifying the page.
     */
    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Fields are already cleared here, so a showCustomView that this callback triggers finds
        // no view in place and is accepted.
        customViewCallback.onCustomViewHidden();

        mWebView.setVisibility(View.VISIBLE);

    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        /**
         * A black background fills any area the page's view leaves uncovered.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * The holder goes into the decor view rather than the content view, so it sits above the
     * activity's whole layout.
     */
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        LogUtils.info("showCustomView");

        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request is refused by telling the page at once that its view is hidden.
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decorView;
        decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }


    protected abstract void setTitle(String title);

    protected WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, so a page with a certificate problem is not shown.
            handler.cancel();

        }

        // Last URL passed to a new activity. Only back-to-back repeats are skipped: the sequence
        // A, A starts one activity, while A, B, A starts three.
        String oldUrl;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String urlOld) {

            LogUtils.debug("mWebViewClient shoudOverrideUrlLoading6:" + urlOld);

            if (needOpenNewActivity()) {
                if (!urlOld.equals(oldUrl)) {
                    Intent intent = new Intent(getApplicationContext(), DefaultWebActivity.class);
                    intent.putExtra(DefaultWebActivity.URL, urlOld);
                    startActivity(intent);
                    oldUrl = urlOld;
                }
                // True in this branch even when a repeat is skipped, so the WebView itself never
                // navigates in this mode.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, urlOld);
            }
        }


        @Override
        public void onPageFinished(WebView webView, String s) {
            LogUtils.debug("mWebViewClient onPageFinished:" + s);
            // Substring match anywhere in the URL, including its query or fragment.
            if (s.contains("closewindow")) {
                webChange(s);
            }

            // Written after webChange, so nowUrl is updated even when webChange finishes the
            // activity.
            nowUrl = s;

        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            LogUtils.debug("mWebViewClient onPageStarted:" + s);

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Read on every link click to choose between a new DefaultWebActivity and loading in place.
     */
    public abstract boolean needOpenNewActivity();

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Reached from onPageFinished only for URLs containing "closewindow".
     */
    protected abstract void webChange(String url);

    protected abstract String webUrl();


}
