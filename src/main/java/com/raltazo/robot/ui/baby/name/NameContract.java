/*
 * Declares what the name presenter needs from the edit screen, namely the name field, the baby
 * record and the save button, plus the callbacks for the update result.
 */
package com.raltazo.robot.ui.baby.name;

import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

public interface NameContract {

    interface View2 extends BaseView {
        EditText getNameEditText();
        BabyInfo getBabyInfo();
        TextView getRightTextView();

        // callbacks
        void onUpdateSuccess(String babyName);
        void onUpdateFail();
    }


    interface Presenter {
        void save();
    }
}
