/*
 * Reads the cached user profile, stored as JSON under the preference key key_user_info, and parses
 * it into a UserInfo. Both methods return null when nothing is cached, but only
 * getUserInfoOrRequestLogin also posts a LoginEvent on the default EventBus so a subscriber can
 * start a login.
 */
package com.raltazo.robot.common;

import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.UserInfo;

import de.greenrobot.event.EventBus;

public class UserSession {

    public static UserInfo getUserInfoOrRequestLogin(){
        String json = (String) PreferenceUtils.get("key_user_info", "");
        if (!StringUtils.isEmpty(json)){
            return JsonUtils.fromJson2(json, UserInfo.class);
        }else {
            // 没有缓存的用户信息时发出登录事件
            EventBus.getDefault().post(new LoginEvent());
        }
        return null;
    }

    public static UserInfo getCachedUserInfo(){
        String json = (String) PreferenceUtils.get("key_user_info", "");
        if (!StringUtils.isEmpty(json)){
            return JsonUtils.fromJson2(json, UserInfo.class);
        }
        return null;
    }
}
