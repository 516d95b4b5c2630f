/*
 * Pairs the update presenter with its view: the presenter only triggers an update, and the view
 * supplies the edited BabyInfo and receives success or failure.
 */
package com.raltazo.robot.ui.baby.update;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

public interface UpdateBabyContract {
    interface Presenter {
        void updateBaby();
    }

    interface View2 extends BaseView {
        /**
         * 更新成功
         *
         * @param babyInfo
         */
        void updateSuccess(BabyInfo babyInfo);

        /**
         * 更新失败
         */
        void updateFail();

        BabyInfo getBabyInfo();
    }
}
