// Stand-in for the NetEase IM SDK (not served): start options, accepted and not used.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
}
