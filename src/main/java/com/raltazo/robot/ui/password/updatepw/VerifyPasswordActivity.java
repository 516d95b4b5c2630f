/*
 * Asks for the current password before a change. initView sets the title and the text of the next
 * button, opens the keyboard and enables the button only while the field has text. A next click
 * with text shows loading and posts a VerifyPasswordTask 300 ms later. That task checks the
 * network and compares the text with the stored password. On a match it opens NewPasswordActivity.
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
import com.raltazo.robot.common.UI;
import com.raltazo.robot.utils.NameValidator;

public class VerifyPasswordActivity extends UI {
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.Eye_Iv)
    ImageView eyeIv;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_verfiy_password;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo=new ItemInfo();
        itemInfo.title="验证密码";
        setToolBar(R.id.toolbar,itemInfo);
        // The layout's right text is given the next-step label here in code.
        rightTv.setText("下一步");
        if(!isKeyboardShowed(etPassword)) {
            showKeyboardDelayed(etPassword);
        }
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit, so clearing the field disables the next button.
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

    @OnClick(R.id.Eye_Iv)
    public void onEyeClick(){
        // Only the exact visible-password combination counts as shown. Any other input type takes
        // the else branch and reveals the text.
        if(etPassword.getInputType() ==(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            eyeIv.setImageResource(R.drawable.btn_eyes_invisible);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            eyeIv.setImageResource(R.drawable.btn_eyes_visible);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Moves the caret to the end after the type change, e.g. after the sixth character for a
        // six-character password.
        etPassword.setSelection(etPassword.getText().length());
    }
    @OnClick(R.id.right_tv)
    public void onNextClick(){
        String password = etPassword.getText().toString();
         if(!StringUtils.isEmpty(password)) {
             // Loading is shown only for non-empty input. VerifyPasswordTask.run hides it.
             showLoading();
            // The space and length checks only show a message. The task below is still posted, and
            // it compares the text with the stored password.
            if(!NameValidator.hasNoSpace(password)){
                ToastUtils.show("密码不能含有空格");
            }
             if(password.length()<6){
                 ToastUtils.show("密码长度不正确");
             }
            TaskScheduler.getInstance().postDelayed(new VerifyPasswordTask(this,password),300L);
        }else {
            ToastUtils.show("密码不能为空");
        }
    }
}
