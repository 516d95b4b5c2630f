// Stand-in for the NetEase IM SDK (not served): session types.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /**
     * Only P2P here; the SDK has more types, Team among them.
     */
    P2P
}
