/*
 * Pairs the relation screen with its presenter. The view hands out its input, save button and
 * BabyInfo and receives update results, while the presenter exposes saving.
 */
package com.raltazo.robot.ui.baby.relation;

import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

public interface RelationContract {

    interface View2 extends BaseView{
        EditText getRelationEditText();

        TextView getRightTextView();

        BabyInfo getBabyInfo();

        void onUpdateSuccess(String relation);

        void onUpdateFail();

    }

    interface Presenter{

        void saveRelation();

    }
}
