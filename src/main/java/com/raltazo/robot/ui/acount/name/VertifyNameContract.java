/*
 * Declares both sides of the nickname screen: the view exposes its name input, save control and
 * original name and receives update results, while the presenter only offers save.
 */
package com.raltazo.robot.ui.acount.name;

import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;

public interface VertifyNameContract {

    interface View2 extends BaseView {

        void onUpdateSuccess(String name);

        void onUpdateFail();

        EditText getNameEditText();

        TextView getRightTextView();

        String getOriginName();
    }

    interface Presenter {

        void save();
    }
}
