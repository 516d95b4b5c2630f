/*
 * Contract between the nickname screen and its presenter: the view exposes its input, save button,
 * original name and request identifiers, and it receives the rename outcome.
 */
package com.raltazo.robot.ui.robot.name;

import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;

public interface VertifyRobotNameContract {

    interface View2 extends BaseView {

        EditText getNameEditText();

        TextView getRightTextView();

        String getOriginName();

        String getSerialNo();

        String getGuid();

        void onUpdateSuccess(String name);

        void onUpdateFail();


    }

    interface Presenter {

        void updateName();

    }

}
