/*
 * Lets the user change their nickname. The screen opens with the current name from the intent, and
 * save stays disabled until the presenter's text watcher sees a non-empty, changed name. A tap on
 * save checks length and characters before the presenter sends the update. On success it posts the
 * new name and a user refresh over EventBus and closes; on failure it shows a toast.
 */
package com.raltazo.robot.ui.acount.name;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.utils.NameUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.NameEvent;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.utils.NameValidator;

import de.greenrobot.event.EventBus;

public class VertifyAccountNameActivity extends UI implements VertifyNameContract.View2 {
    public static final String TITLE_NAME = "我的昵称";
    public static final String ORIGIN_NAME = "origin_name";
    @Bind(R.id.et_baby_name)
    EditText etName;
    @Bind(R.id.right_tv)
    TextView tvRight;

    VertifyNamePresenter mVertifyAccountNamePresenter;

    //原始昵称
    String originName;

    @Override
    protected int getLayoutView() {
        return R.layout.common_vertify_name;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = TITLE_NAME;
        setToolBar(R.id.toolbar, itemInfo);
        // Save starts disabled because the text set just below equals the origin name; the watcher
        // is bound only after that setText, so prefilling never re-enables it.
        tvRight.setEnabled(false);
        //显示键盘
        showKeyboardDelayed(etName);
        originName = getIntent().getStringExtra(ORIGIN_NAME);
        etName.setText(originName);
        // Places the cursor after the prefilled name so typing appends to it.
        etName.setSelection(etName.length());
        mVertifyAccountNamePresenter = new VertifyNamePresenter(this);
        mVertifyAccountNamePresenter.bindNameWatcher();
    }

    @OnClick(R.id.right_tv)
    public void onSaveClick() {
        String texts = etName.getText().toString();
        // Length is checked before characters, so an 11-character name only gets the length toast
        // even if it also has spaces.
        if (texts.length() > 10) {
            ToastUtils.show("输入字数超过限制");
            return;
        }
        if (NameValidator.isValid(texts)) {
            // When NameUtils.isTaken returns true, the method stops here with no toast of its own
            // and no request.
            if (NameUtils.isTaken(texts)) {
                return;
            }
            mVertifyAccountNamePresenter.save();
        } else {
            ToastUtils.show("用户昵称不能包含标点或空格");
        }
    }

    @Override
    public void onUpdateSuccess(String name) {
        //回传给上个页面
        EventBus.getDefault().post(new NameEvent(name));
        //刷新用户信息到主页
        EventBus.getDefault().post(new RefreshUserEvent());
        // Both events are posted before finish, so the previous page and the home page get the new
        // name even though this screen closes.
        finish();

    }

    @Override
    public void onUpdateFail() {
        ToastUtils.show("昵称保存失败");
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
}
