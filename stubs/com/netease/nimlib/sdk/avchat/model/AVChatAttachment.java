// Stand-in for the NetEase IM SDK (not served): an audio/video call notice attached to a message.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAttachment {
}
