/*
 * Lets the user type a new password and submit it. initView sets the title, opens the keyboard,
 * creates the presenter and enables the save text only while the field has text. A save click
 * shows loading and, for non-empty text, posts a NewPasswordCheck 300 ms later. That check
 * validates the text and asks the presenter to update. The presenter's callback then calls
 * newPasswordSuccess, which posts a LoginEvent on the EventBus.
 */
package com.raltazo.robot.ui.password.updatepw;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.TaskScheduler;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.common.UI;

import de.greenrobot.event.EventBus;

public class NewPasswordActivity extends UI implements PasswordContract.View2 {

    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.Eye_Iv)
    ImageView eyeIv;
    /**
     * Created in initView and read directly by NewPasswordCheck, so it has to exist before the
     * first save click runs its check.
     */
    NewPasswordPresenter newPasswordPresenter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_new_password;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo=new ItemInfo();
        itemInfo.title="设置新密码";
        setToolBar(R.id.toolbar,itemInfo);
        if(!isKeyboardShowed(etPassword)) {
            showKeyboardDelayed(etPassword);
        }
        newPasswordPresenter=new NewPasswordPresenter(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so deleting the last character (length 0) disables the save
                // text again.
                if(s.length()>0){
                    rightTv.setEnabled(true);
                }else{
                    rightTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void newPasswordSuccess() {
        // Ends the loading state that the request path left open.
        hiddenLoading();
        ToastUtils.show("修改成功，请重新登录");
        // The LoginEvent is posted on the shared default bus, so every registered subscriber
        // receives it.
        EventBus.getDefault().post(new LoginEvent());
    }

    @OnClick(R.id.Eye_Iv)
    public void onEyeClick(){
        // The type must equal the visible-password combination exactly. Any other value, such as
        // the hidden-password type, falls into the else branch and reveals the text.
        if(etPassword.getInputType() ==(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            eyeIv.setImageResource(R.drawable.btn_eyes_invisible);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            eyeIv.setImageResource(R.drawable.btn_eyes_visible);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Keeps the caret at the end after the type switch, e.g. after the third character for
        // "abc".
        etPassword.setSelection(etPassword.getText().length());
    }
    @OnClick(R.id.right_tv)
    public void onSaveClick(){
        String password = etPassword.getText().toString();
        // Loading is shown before the empty check. On the non-empty path, NewPasswordCheck.run
        // hides it.
        showLoading();
        if(!StringUtils.isEmpty(password)) {
            // The captured text is passed along, but the task still reads the field again for its
            // space check.
            TaskScheduler.getInstance().postDelayed(new NewPasswordCheck(this,password), 300L);
        }else {
            ToastUtils.show("密码不能为空");
        }
    }

    @Override
    public EditText getPwEt() {
        return etPassword;
    }


}
