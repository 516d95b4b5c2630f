/*
 * Edits a baby's nickname. The baby info and the original name arrive as extras. The presenter
 * watches the input to toggle the save button and, on save, sends the update, which reports back
 * through onUpdateSuccess or onUpdateFail.
 */
package com.raltazo.robot.ui.baby.name;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.BabyNameEvent;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.utils.NameValidator;

import de.greenrobot.event.EventBus;

public class VertifyBabyNameActivity extends UI implements NameContract.View2{
    public static final String ORIGIN_NAME = "origin_name";
    public static final String BABY_INFO = "baby_info";
    @Bind(R.id.et_baby_name)
    EditText etName;
    @Bind(R.id.right_tv)
    TextView tvRight;

    String name;
    String originName;
    BabyInfo mBabyInfo;
    NamePresenter mBabyNamePresenter;

    @Override
    protected int getLayoutView() {
        return R.layout.common_vertify_name;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "宝贝昵称";
        setToolBar(R.id.toolbar, itemInfo);
        // Save starts disabled because the field begins by holding the unchanged name.
        tvRight.setEnabled(false);
        showKeyboardDelayed(etName);
        mBabyInfo = (BabyInfo) getIntent().getSerializableExtra(BABY_INFO);
        originName = name = getIntent().getStringExtra(ORIGIN_NAME);
        // Sets the record's name to the original-name extra, which the presenter's input watcher
        // compares each edit against.
        mBabyInfo.setName(name);
        etName.setText(name);
        // Puts the cursor after the prefilled text.
        etName.setSelection(etName.length());
        mBabyNamePresenter = new NamePresenter(this);
        mBabyNamePresenter.watchNameInput();
        findViewById(R.id.clean_all_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
                // Disables save directly as well, matching the watcher's rule for an empty field.
                tvRight.setEnabled(false);
            }
        });
    }

    @OnClick(R.id.right_tv)
    public void onSaveClick() {
        name = etName.getText().toString();
        // finish() is called when the typed name equals the original.
        if (originName.equals(name)) {
            finish();
        }
        // Names longer than 8 characters are turned away first; e.g. a 9-character name shows the
        // length toast and never reaches the validator.
        if (name.length() > 8) {
            ToastUtils.show("宝贝昵称超长");
        } else if (NameValidator.isValid(name)){
            // Only a nonempty name that has passed NameValidator is saved.
            if (!StringUtils.isEmpty(name))  {
                mBabyNamePresenter.save();
            }
        } else {
            ToastUtils.show("宝贝昵称不能包含标点或空格");
        }
    }

    @Override
    public EditText getNameEditText() {
        return etName;
    }

    @Override
    public BabyInfo getBabyInfo() {
        return mBabyInfo;
    }

    @Override
    public TextView getRightTextView() {
        return tvRight;
    }

    @Override
    public void onUpdateSuccess(String babyName) {
        // Posts the name returned by the server for listeners, then a user refresh, before
        // closing.
        EventBus.getDefault().post(new BabyNameEvent(babyName));
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    @Override
    public void onUpdateFail() {
        ToastUtils.show("昵称保存失败");
    }
}
