/*
 * Saves an edited baby name and keeps the save button's enabled state in step with the input. save
 * reads the typed name and takes every other field from the view's baby info, so only the name
 * changes on the server. The reply comes back through NameUpdateCallback, which ends the loading
 * shown here.
 */
package com.raltazo.robot.ui.baby.name;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

public class NamePresenter extends BasePresenter<NameContract.View2> implements NameContract.Presenter {
    public NamePresenter(NameContract.View2 view) {
        super(view);
    }

    @Override
    public void save() {
        showLoading();
        BabyInfo babyInfo = view.getBabyInfo();
        String babyId = babyInfo.getGuid();
        String babyName = view.getNameEditText().getText().toString();
        String dob = babyInfo.getDob();
        String alias = babyInfo.getCtx().getAlias();
        String gender = babyInfo.getGender();
        RobotServiceImpl.getInstance().updateBabyInfo(babyId, babyName, dob, alias, gender, new NameUpdateCallback(this));
    }

    /**
     * Call this after the view has set its baby info, since each keystroke reads that record.
     */
    public void watchNameInput() {
        final TextView rightTv = view.getRightTextView();
        view.getNameEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                boolean isOriginalName = charSequence.toString().equals(view.getBabyInfo().getName());
                // Save is disabled when the field is empty or equals the baby info's name, which
                // the screen sets to the original name; e.g. with original Mia, typing Mi enables
                // it and retyping Mia disables it.
                if ( charSequence.length() <= 0 | isOriginalName) {
                    rightTv.setEnabled(false);
                } else {
                    rightTv.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
