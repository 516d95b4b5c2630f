// Stand-in for the AgentWeb library (com.just.library), written from its callers in this app: the
// settings that AgentWeb applies to the WebView it creates.
package com.just.library;

import android.webkit.WebView;

public interface AgentWebSettings {
    AgentWebSettings toSetting(WebView webView);
}
