package com.raltazo.robot.common;

import java.util.ArrayList;
import java.util.List;

/**
 * BUILD PLACEHOLDER, not app code: stands in for src/main/java/.../common/AuthIntercept.java while
 * that file is left out of the build, because the six screens it names belong to areas not yet in
 * the build (they and UI need each other). Same list, the names written out. Delete this file and
 * its pom lines once those screens compile. (Not public, so that the file name differs from the
 * left-out file's, which the pom's exclude names in every source folder.)
 */
class AuthIntercept {
	static List<String> authorizedActivities = new ArrayList<>();

	static {
		authorizedActivities.add("com.raltazo.robot.ui.control.play.MediaPlayActivity");
		authorizedActivities.add("com.raltazo.robot.ui.control.avoid.AvoidDeepinActivity");
		authorizedActivities.add("com.raltazo.robot.ui.control.helptalk.HelpTalkActivity");
		authorizedActivities.add("com.raltazo.robot.ui.control.play.detail.DetailActivity");
		authorizedActivities.add("com.raltazo.robot.ui.steam.list.SteamListActivity");
		authorizedActivities.add("com.raltazo.robot.ui.chart.ChartActivity");
	}

	public static boolean needAuth(String activity) {
		return authorizedActivities.contains(activity);
	}

}
