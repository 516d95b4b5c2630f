/*
 * Screen for editing a device nickname: the intent supplies the current name and robot type, the
 * input is pre-filled, and VertifyRobotNamePresenter gets the input and save button so it can
 * enable saving and send the rename. Success posts a NameEvent and a RefreshUserEvent and closes
 * the screen; failure shows a toast and the screen stays open.
 */
package com.raltazo.robot.ui.robot.name;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import app.net.config.ItemInfo;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.NameEvent;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.utils.NameValidator;

import de.greenrobot.event.EventBus;

public class VertifyRobotNameActivity extends UI implements VertifyRobotNameContract.View2 {


    @Bind(R.id.right_tv)
    TextView tvRight;

    @Bind(R.id.et_baby_name)
    EditText etName;
    public static final String TITLE_NAME = "设备昵称";

    /**
     * Name the screen was opened with; the presenter compares the input against it to decide
     * whether saving is enabled.
     */
    String originName;
    public static final String ORIGIN_NAME = "origin_name";
    /**
     * Robot type from the intent, used to look up the serial number that goes into the rename
     * request.
     */
    String robotType;

    VertifyRobotNamePresenter mVertifyRobotNamePresenter;

    @Override
    protected int getLayoutView() {
        return R.layout.common_vertify_name;
    }


    @Override
    public EditText getNameEditText() {
        return etName;
    }

    @Override
    public TextView getRightTextView() {
        return tvRight;
    }

    @Override
    public String getOriginName() {
        return originName;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = TITLE_NAME;
        setToolBar(R.id.toolbar, itemInfo);
        // Save starts disabled, and the text set below arrives before watchNameInput attaches the
        // presenter's watcher, so only later edits can enable it.
        tvRight.setEnabled(false);
        showKeyboardDelayed(etName);
        Intent intent = getIntent();
        originName = intent.getStringExtra(ORIGIN_NAME);
        robotType = intent.getStringExtra("robot_type");
        etName.setText(originName);
        etName.setSelection(etName.length());
        mVertifyRobotNamePresenter = new VertifyRobotNamePresenter(this);
        mVertifyRobotNamePresenter.watchNameInput();
        findViewById(R.id.clean_all_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
                tvRight.setEnabled(false);
            }
        });
    }





    @Override
    public String getSerialNo() {
        return getRobotSerialNo(robotType);
    }

    @Override
    public String getGuid() {
        return getUserGuid();
    }

    @Override
    public void onUpdateSuccess(String name) {
        EventBus.getDefault().post(new NameEvent(name));
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    @Override
    public void onUpdateFail() {
        ToastUtils.show("昵称保存失败");
    }

    @OnClick(R.id.right_tv)
    public void onSaveClick() {
        // Checks run in order: more than 10 characters shows a length toast, a name NameValidator
        // rejects shows a no-punctuation-or-spaces toast, and an empty name does nothing. Only a
        // valid, non-empty name of at most 10 characters reaches the presenter; an 11-character
        // name with spaces stops at the length check.
        String nameContent = etName.getText().toString();
        String content;
        if(nameContent.length()>10){
            content = "输入字数超过限制";
            ToastUtils.show(content);
        }else {
            if (NameValidator.isValid(nameContent)) {
                if (!StringUtils.isEmpty(nameContent)) {
                    mVertifyRobotNamePresenter.updateName();
                }

            } else {
                content = "设备昵称不能包含标点或空格";
                ToastUtils.show(content);
            }
        }
    }
}
