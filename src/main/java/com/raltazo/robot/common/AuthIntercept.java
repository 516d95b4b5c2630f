/*
 * Holds the fully qualified class names of screens that need a bound robot, and answers
 * ActivityLauncher's membership queries.
 */
package com.raltazo.robot.common;

import com.raltazo.robot.ui.chart.ChartActivity;
import com.raltazo.robot.ui.control.avoid.AvoidDeepinActivity;
import com.raltazo.robot.ui.control.helptalk.HelpTalkActivity;
import com.raltazo.robot.ui.control.play.MediaPlayActivity;
import com.raltazo.robot.ui.control.play.detail.DetailActivity;
import com.raltazo.robot.ui.steam.list.SteamListActivity;

import java.util.ArrayList;
import java.util.List;

public class AuthIntercept {
	/**
	 * Filled once in the static initializer. Matching is by exact class name, so a subclass of a
	 * listed activity is not matched.
	 */
	static List<String> authorizedActivities = new ArrayList<>();

	static {
		authorizedActivities.add(MediaPlayActivity.class.getName());
		authorizedActivities.add(AvoidDeepinActivity.class.getName());
		authorizedActivities.add(HelpTalkActivity.class.getName());
		authorizedActivities.add(DetailActivity.class.getName());
		authorizedActivities.add(SteamListActivity.class.getName());
		authorizedActivities.add(ChartActivity.class.getName());
	}

	public static boolean needAuth(String activity) {
		// A null name yields false.
		return authorizedActivities.contains(activity);
	}

}
