// Stand-in for the NetEase IM SDK (not served): team fields.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    ICON
}
