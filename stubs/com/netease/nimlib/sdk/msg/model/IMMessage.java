// Stand-in for the NetEase IM SDK (not served): a chat message.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
    Object getAttachment();
}
