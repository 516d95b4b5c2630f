/*
 * Applies the birthday picked in the time picker to UpdateBabyActivity's shared fields and views,
 * and does nothing when the pick matches the current birthday.
 */
package com.raltazo.robot.ui.baby.update;

import com.raltazo.robot.common.view.TimePicker;
import com.raltazo.robot.view.CanlenderView;

class BirthdayPickerListener implements TimePicker.OnTimeSelectListener {
    final UpdateBabyActivity activity;

     BirthdayPickerListener(UpdateBabyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String mSelectBirthday) {
        if (activity.mSelectBirthday.equals(mSelectBirthday)) {
            return;
        }
        activity.mSelectBirthday = mSelectBirthday;
        activity.tvBabyBrithday.setText(activity.mSelectBirthday);
        activity.tvBabyAge.setText(CanlenderView.calculateDate(activity.mSelectBirthday));
        // Keeps birth in step with mSelectBirthday, so the next picker opens on this date.
        activity.birth = activity.mSelectBirthday.split("-");
    }

}
