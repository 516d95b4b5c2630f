/*
 * Starts activities and, when a stored profile lacks the bind flag for the robot model in use,
 * adds the NEED_BIND extra to intents aimed at gated screens. The model code given to
 * launchForModel picks which profile flag is checked. Each variant reads the profile through
 * getUserInfo2 and asks AuthIntercept whether the target class is gated.
 */
package com.raltazo.robot.common;

import android.content.Context;
import android.content.Intent;

import com.raltazo.intell.commonlib.utils.JsonUtil;
import com.raltazo.intell.commonlib.utils.LogUtil;
import com.raltazo.intell.commonlib.utils.SpUtil;
import com.raltazo.intell.commonlib.utils.StringUtil;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.UserInfo;

import de.greenrobot.event.EventBus;

public class ActivityLauncher {
	public  static final String NEED_BIND ="need_bind";

	public static void launch(Context context , Intent intent){
		context.startActivity(intent);
	}

	/**
	 * Parses the key_user_info JSON. When nothing is stored, it posts a LoginEvent, which UI
	 * handles by clearing the account and opening login, and then returns null.
	 */
	protected static UserInfo getUserInfo2() {
		String userInfoString = (String) SpUtil.get("key_user_info", "");
		if (!StringUtil.isEmpty(userInfoString)) {
			return JsonUtil.fromJson2(userInfoString, UserInfo.class);
		}
		EventBus.getDefault().post(new LoginEvent());
		return null;
	}

	public static void launchIfValid(Context context , Intent intent){
		if (intent!=null){
			launch(context , intent);
		}
	}

	/**
	 * Checks the small-bind flag; the sound-box, home and large variants repeat this pattern with
	 * their own flag.
	 */
	public static void launchWithBind(Context context , Intent intent){
		if (intent!=null){
			// With no profile, the first call returns null and the intent starts without the
			// extra. Otherwise the intent must name an explicit component, because
			// getComponent().getClassName() is read.
			if (getUserInfo2()!=null && !getUserInfo2().isHasSmallBind()
					&& AuthIntercept.needAuth(intent.getComponent().getClassName())){
				intent.putExtra(NEED_BIND , true);
			}
			launch(context , intent);
		}
	}
	public  static void launchWithSoundBoxBind(Context context , Intent intent){
		if (intent!=null){
			LogUtil.debug("zhijin intent!=null");
			UserInfo userInfo = getUserInfo2();
			LogUtil.debug("zhijin getUserInfo().isHasSoundBoxBind():" + (userInfo == null ? "null" : String.valueOf(userInfo.isHasSoundBoxBind())));
			LogUtil.debug("zhijin AuthIntercept.needAuth(intent.getComponent().getClassName()):" + AuthIntercept.needAuth(intent.getComponent().getClassName()));
			if (getUserInfo2()!=null && !getUserInfo2().isHasSoundBoxBind()
					&& AuthIntercept.needAuth(intent.getComponent().getClassName())){
				LogUtil.debug("zhijin routerSoundBox");
				intent.putExtra(NEED_BIND , true);
			}
			launch(context , intent);
		}
	}

	public static void launchWithHomeBind(Context context , Intent intent){
		if (intent!=null){
			if (getUserInfo2()!=null && !getUserInfo2().isHasSmallHomeBind()
					&& AuthIntercept.needAuth(intent.getComponent().getClassName())){
				intent.putExtra(NEED_BIND , true);
			}
			launch(context , intent);
		}
	}

	/**
	 * An unrecognised code starts nothing, and a null type throws NullPointerException at the
	 * switch.
	 */
	public static void launchForModel(Context context ,Intent intent ,String type) {
		switch (type){
			case "ZN322331":
				launchWithSoundBoxBind(context,intent);
				break;
			case "ZN322321":
				launchWithHomeBind(context,intent);
				break;
			case "ZN322311":
				launchWithBind(context,intent);
				break;
			case "ZN22101":

				launchWithLargeBind(context,intent);
				break;
		}
	}

	private static void launchWithLargeBind(Context context, Intent intent) {
		if (intent!=null){
			if (getUserInfo2()!=null && !getUserInfo2().isHasLargeBind()
					&& AuthIntercept.needAuth(intent.getComponent().getClassName())){
				intent.putExtra(NEED_BIND , true);
			}
			launch(context , intent);
		}
	}
}
