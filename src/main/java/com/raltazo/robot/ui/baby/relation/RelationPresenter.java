/*
 * Sends the edited relation to the server and keeps the save button in step with typing.
 * saveRelation copies the baby's id, name, birth date and gender from the view's BabyInfo, and
 * takes the relation from the input. It hands the request to RobotServiceImpl with a
 * RelationUpdateCallback, which later hides the loading state and reports to the view.
 */
package com.raltazo.robot.ui.baby.relation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

public class RelationPresenter extends BasePresenter<RelationContract.View2> implements RelationContract.Presenter {

    public RelationPresenter(RelationContract.View2 view) {
        super(view);
    }

    @Override
    public void saveRelation() {
        showLoading();
        // Needs a non-null BabyInfo; RelationActivity only calls this when one was passed in.
        BabyInfo babyInfo = view.getBabyInfo();
        String id = babyInfo.getGuid();
        String babyname = babyInfo.getName();
        String barybirthday = babyInfo.getDob();
        String relation = view.getRelationEditText().getText().toString();
        String baby_sex = babyInfo.getGender();
        RobotServiceImpl.getInstance().updateBabyInfo(id,babyname, barybirthday, relation,baby_sex,new RelationUpdateCallback(this));
    }

    public void watchRelationInput() {
        final TextView rightTv = view.getRightTextView();
        view.getRelationEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including setText from grid taps, so any edit enables
                // saving.
                if (s.length() >= 0) {
                    rightTv.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
