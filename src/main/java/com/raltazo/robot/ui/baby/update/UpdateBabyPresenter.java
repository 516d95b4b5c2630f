/*
 * Sends the view's edited baby data to RobotServiceImpl.updateBabyInfo after showing loading.
 * UpdateBabyCallback hides the loading again and reports the outcome to the view.
 */
package com.raltazo.robot.ui.baby.update;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

public class UpdateBabyPresenter extends BasePresenter<UpdateBabyContract.View2> implements UpdateBabyContract.Presenter {
    public UpdateBabyPresenter(UpdateBabyContract.View2 view) {
        super(view);
    }

    @Override
    public void updateBaby() {
        showLoading();
        // getBabyInfo refreshes the view's BabyInfo from its current fields before these values
        // are read.
        BabyInfo babyInfo = view.getBabyInfo();
        String guid = babyInfo.getGuid();
        String name = babyInfo.getName();
        String dob = babyInfo.getDob();
        String alias = babyInfo.getCtx().getAlias();
        // Same rule as the view's setView: alias first, and the readable relation only when alias
        // is null.
        if (alias == null) {
            alias = babyInfo.getCtx().getReadable_relation();
        }
        String gender = babyInfo.getGender();
        RobotServiceImpl.getInstance().updateBabyInfo(guid, name, dob, alias, gender, new UpdateBabyCallback(this));
    }


}
