// Stand-in for the AgentWeb library (com.just.library), written from its callers in this app: a
// builder that puts a WebView with a thin progress indicator into a fragment's layout, applies the
// settings and clients, and loads a URL.
package com.just.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF3F87F5;

    public enum SecurityType {
        default_check, strict
    }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilderFragment with(Fragment fragment) {
        return new AgentBuilderFragment(fragment);
    }

    public static class AgentBuilderFragment {
        private final Fragment mFragment;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor = -1;
        private int mIndicatorHeightDp = 2;
        private AgentWebSettings mSettings = WebDefaultSettingsManager.getInstance();
        private WebViewClient mWebViewClient = new WebViewClient();
        private WebChromeClient mWebChromeClient = new WebChromeClient();
        private SecurityType mSecurityType = SecurityType.default_check;

        AgentBuilderFragment(Fragment fragment) {
            mFragment = fragment;
        }

        public AgentBuilderFragment setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** A colour of -1 keeps the default indicator colour. */
        public AgentBuilderFragment setIndicatorColorWithHeight(int color, int heightDp) {
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilderFragment setAgentWebSettings(AgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public AgentBuilderFragment setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public AgentBuilderFragment setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilderFragment setSecurityType(SecurityType securityType) {
            mSecurityType = securityType;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            Context context = mFragment.getActivity();
            FrameLayout frame = new FrameLayout(context);
            WebView webView = new WebView(context);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));

            final ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.getProgressDrawable().setTint(mIndicatorColor == -1 ? DEFAULT_INDICATOR_COLOR : mIndicatorColor);
            indicator.setBackgroundColor(Color.TRANSPARENT);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mIndicatorHeightDp,
                    context.getResources().getDisplayMetrics());
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
            mParent.addView(frame, mLayoutParams);

            mSettings.toSetting(webView);
            if (mSecurityType == SecurityType.strict) {
                // Objects that old WebViews inject themselves; strict mode leaves no bridge but the app's own.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
            webView.setWebViewClient(mWebViewClient);
            final WebChromeClient client = mWebChromeClient;
            // Only the progress and title callbacks reach the client passed to setWebChromeClient;
            // its other callbacks, such as JavaScript dialogs or file choosing, are never called
            // here, whereas the library's wrapper passes the rest on too.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    client.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    client.onReceivedTitle(view, title);
                }
            });
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /** The WebView is already set up by createAgentWeb. */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
