/*
 * Keeps the login phone number and password, plus related session values, in SpUtil preferences.
 * save writes the pair, and the getters read it back with an empty-string default. isLoggedIn
 * returns true only when StringUtil.isEmpty is false for both values.
 */
package com.raltazo.robot.common;

import com.raltazo.intell.commonlib.utils.SpUtil;
import com.raltazo.intell.commonlib.utils.StringUtil;

public class AccountStore {
	public static final String PASSWORD_KEY = "MOB_PASSWORD";
	public static final String PHONE_KEY = "MOB_PHONE";

	/**
	 *   清除存储的用户信息
	 */
	public static void clear() {
		SpUtil.put("token_robot","");
		SpUtil.put(PHONE_KEY,"");
		SpUtil.put(PASSWORD_KEY,"");
		SpUtil.put("key_user_info","");
		// Unlike the other keys, the sleep time is reset to 30 rather than blanked.
		SpUtil.put("robot_sleep_time", 30);
		SpUtil.put("selected_item", "");
	}

	/**
	 * 保存用户帐号于密码到本地
	 *
	 * @param phone    帐号
	 * @param password 密码
	 */
	public static void save(String phone, String password) {
		SpUtil.put(PHONE_KEY, phone);
		SpUtil.put(PASSWORD_KEY, password);
	}

	public static String getPassword() {
		return (String) SpUtil.get(PASSWORD_KEY, "");
	}

	public static String getPhone() {
		return (String) SpUtil.get(PHONE_KEY, "");
	}

	public static boolean isLoggedIn() {
		String phone = (String) SpUtil.get(PHONE_KEY, "");
		String password = (String) SpUtil.get(PASSWORD_KEY , "");
		if(StringUtil.isEmpty(phone)||StringUtil.isEmpty(password)) {
			return false;
		}else{
			return true;
		}
	}
}
