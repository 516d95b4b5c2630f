/*
 * Drives the nickname screen through the view contract. save shows loading, reads the current
 * input and starts the user-info update with a callback that later hides loading and reports back.
 * bindNameWatcher enables or disables the save control after every text change.
 */
package com.raltazo.robot.ui.acount.name;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class VertifyNamePresenter extends BasePresenter<VertifyNameContract.View2> implements VertifyNameContract.Presenter {
    public VertifyNamePresenter(VertifyNameContract.View2 vertifyAccountNameView) {
        super(vertifyAccountNameView);
    }

    @Override
    public void save() {
        showLoading();
        final String newName = mView.getNameEditText().getText().toString();
        RobotServiceImpl.getInstance().updateUserInfo(newName, new UpdateNameCallback(this));
    }

    public void bindNameWatcher() {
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
                // Compares against the name passed in at launch, so retyping the original name
                // disables save again.
                boolean ignore = s.toString().equals(mView.getOriginName());
                //未更改昵称 不允许保存
                if (s.length() <= 0 | ignore) {
                    tvRight.setEnabled(false);
                } else {
                    tvRight.setEnabled(true);
                }

            }
        });
    }

}
