// Stand-in for the NetEase IM SDK (not served): status-bar settings, held by the app only.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
