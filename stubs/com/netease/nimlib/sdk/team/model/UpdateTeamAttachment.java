// Stand-in for the NetEase IM SDK (not served): a team-update notice attached to a message.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.Map;

public class UpdateTeamAttachment {
    private Map<TeamFieldEnum, Object> updatedFields;

    /**
     * Always null here; the SDK gives the changed fields.
     */
    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return updatedFields;
    }
}
