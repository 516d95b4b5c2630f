/*
 * Reads the form from the view and sends a create request through RobotServiceImpl, with
 * CreateBabyCallback reporting back to the view.
 */
package com.raltazo.robot.ui.baby.add;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.robot.api.RobotServiceImpl;

public class BabyAddPresenter extends BasePresenter<AddBabyContract.View2> implements AddBabyContract.Presenter{

	public BabyAddPresenter(AddBabyContract.View2 view) {
		super(view);
	}

	@Override
	public void createBaby() {
		String name = view.getBabyEditext().getText().toString();
		String birth = view.getBirthDay();
		String sex = view.getGender();
		String relation = view.getRelation();
		// Name, birthday and gender must be non-empty, while relation is passed on unchecked. When
		// a check fails, no request is sent and no callback runs.
		if (!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(birth)&&!StringUtils.isEmpty(sex)){
			RobotServiceImpl.getInstance().createBabyInfo(name,birth,relation,sex,new CreateBabyCallback(this));
		}
	}
}
