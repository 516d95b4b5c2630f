/*
 * Applies a date picked in the TimePicker to AddBabyActivity by writing the activity's fields
 * directly.
 */
package com.raltazo.robot.ui.baby.add;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.view.TimePicker;
import com.raltazo.robot.view.CanlenderView;

class BirthdaySelectListener implements TimePicker.OnTimeSelectListener {
	final AddBabyActivity activity;

	BirthdaySelectListener(AddBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelected(String time) {
		activity.mSelectBirthday = time;
		activity.tvBabyBrithday.setText(activity.mSelectBirthday);
		activity.tvBabyBrithday.setTextColor(activity.getResources().getColor(R.color.app_front_333));
		// The age text comes from CanlenderView.calculateDate applied to the same string.
		activity.tvBabyOld.setText(CanlenderView.calculateDate(activity.mSelectBirthday));
		activity.tvBabyOld.setTextColor(activity.getResources().getColor(R.color.app_front_333));
		// The date is split on "-" so that a later onBirthDayClick reopens the picker at it. For
		// example, "2015-06-20" becomes "2015", "06" and "20".
		activity.birth = activity.mSelectBirthday.split("-");
	}
}
