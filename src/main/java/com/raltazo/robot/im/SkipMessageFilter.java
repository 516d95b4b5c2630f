/*
 * A NIM message filter. It tells the SDK to ignore two kinds of messages, but only while
 * StorageConfig.isEnabled() is true: team-update notifications that change the team icon, and
 * audio/video call attachments. Everything else, including every message when the config is off or
 * there is no attachment, is kept.
 */
package com.raltazo.robot.im;

import com.raltazo.robot.im.config.preference.StorageConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.Map;

class SkipMessageFilter implements IMMessageFilter {
    final ImManager owner;

    SkipMessageFilter(ImManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldIgnore(IMMessage message) {
        // 群头像更新的系统通知直接忽略
        if (StorageConfig.isEnabled() && message.getAttachment() != null) {
            if (message.getAttachment() instanceof UpdateTeamAttachment) {
                Map<TeamFieldEnum, Object> fields = ((UpdateTeamAttachment) message.getAttachment()).getUpdatedFields();
                // A single ICON entry among the updated fields is enough to ignore the message,
                // even if other fields changed too.
                for (Map.Entry<TeamFieldEnum, Object> field : fields.entrySet()) {
                    if (field.getKey() == TeamFieldEnum.ICON) {
                        return true;
                    }
                }
            }

            // 屏蔽"音视频通话"消息
            else if (message.getAttachment() instanceof AVChatAttachment) {
                return true;
            }
        }
        return false;
    }
}
