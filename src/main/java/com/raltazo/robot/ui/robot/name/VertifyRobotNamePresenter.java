/*
 * Drives the nickname screen through the View2 contract. watchNameInput toggles the save button as
 * the text changes. updateName shows loading and sends the rename with the user guid, serial
 * number and current input, and UpdateNameCallback handles the reply.
 */
package com.raltazo.robot.ui.robot.name;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class VertifyRobotNamePresenter extends BasePresenter<VertifyRobotNameContract.View2> implements VertifyRobotNameContract.Presenter {
    public VertifyRobotNamePresenter(VertifyRobotNameContract.View2 view) {
        super(view);
    }

    @Override
    public void updateName() {
        showLoading();

        String guid = mView.getGuid();
        String serialNo = mView.getSerialNo();
        String name = mView.getNameEditText().getText().toString();

        // The callback keeps this presenter so it can hide loading and reach the view when the
        // request finishes.
        RobotServiceImpl.getInstance().renameRobot(guid, serialNo, name, new UpdateNameCallback(this));
    }


    public void watchNameInput() {
        final TextView tvRight = mView.getRightTextView();
        mView.getNameEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saving is only allowed for a non-empty name that differs from the original one
                String origin = mView.getOriginName();
                boolean isSameWithOrigin = s.toString().equals(origin);
                // Example with original name "A": typing "AB" enables save, while deleting back to
                // "A" or to empty disables it.
                if (s.length() <= 0
                        | isSameWithOrigin) {
                    tvRight.setEnabled(false);
                } else {
                    tvRight.setEnabled(true);
                }
            }
        });
    }

}
