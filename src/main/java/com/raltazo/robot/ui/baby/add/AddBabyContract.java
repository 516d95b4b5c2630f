/*
 * Pairs the screen's view contract, which exposes the form inputs and the create-result callbacks,
 * with a presenter that has a single createBaby action.
 */
package com.raltazo.robot.ui.baby.add;

import android.widget.EditText;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;

public class AddBabyContract {
	interface View2 extends BaseView {

		EditText getBabyEditext();

		String getBirthDay();

		String getGender();

		String getRelation();

		void createBabySuccess(CreateBabyInfo success);

		void createBabyFail();

	}


	interface Presenter {
		void createBaby();
	}
}
