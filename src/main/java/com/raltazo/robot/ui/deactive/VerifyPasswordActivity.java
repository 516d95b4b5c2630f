/*
 * Drives a password-verification screen with a password field, a "next" action and a visibility
 * toggle. initView sets up the toolbar and keyboard and enables the next action only while the
 * field has text. onNextClick shows loading and, 300 ms later, hands the typed password to a
 * PasswordCheckTask. deActive builds a form POST carrying the stored account password and a saved
 * token to a cancel-account path and runs it on a new thread through DeactiveRequestTask.
 */
package com.raltazo.robot.ui.deactive;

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

import com.raltazo.intell.commonlib.utils.HandlerUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.utils.NameValidator;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "验证密码";
        setToolBar(R.id.toolbar, itemInfo);

        rightTv.setText("下一步");
        // The delayed keyboard is requested only when it is not already up for this field.
        if (!isKeyboardShowed(etPassword)) {
            showKeyboardDelayed(etPassword);
        }

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next action follows the field's length, so deleting the last character
                // (length 0) disables it again.
                rightTv.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.right_tv)
    public void onNextClick() {
        final String str_password = etPassword.getText().toString();

        // Empty input returns here, before any loading state is shown.
        if (StringUtils.isEmpty(str_password)) {
            ToastUtils.show("密码不能为空");
            return;
        }

        showLoading();

        boolean password_isLegal = NameValidator.isLegal(str_password);
        if (!password_isLegal) {
            ToastUtils.show("密码不能含有空格");
        }

        if (str_password.length() < 6) {
            ToastUtils.show("密码长度不正确");
        }

        // The check runs 300 ms later on the shared handler and receives this activity and the
        // typed password.
        HandlerUtils.getInstance().postDelayed(new PasswordCheckTask(this, str_password), 300);
    }

    @OnClick(R.id.Eye_Iv)
    public void onEyeClick() {
        // Toggle between visible and hidden password text
        if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            eyeIv.setImageResource(R.drawable.btn_eyes_invisible);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            eyeIv.setImageResource(R.drawable.btn_eyes_visible);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // The cursor is put back at the end of the text after the input type changes.
        etPassword.setSelection(etPassword.getText().length());
    }

    final void deActive() {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        RequestBody body = new FormBody.Builder()
                .add("password", AccountStore.getPassword())
                .add("token", (String) PreferenceUtils.get("token_robot", ""))
                .build();

        // Resolving a path that starts with "/" replaces any path in baseUrl, so only its scheme,
        // host and port are kept.
        HttpUrl.Builder builder = HttpUrl.parse(com.raltazo.robot.auth.RobotServiceFactory.baseUrl).resolve("/m/cancle-account").newBuilder();

        Request request = new Request.Builder()
                .url(builder.build().url())
                .method("POST", body)
                .build();

        // The request is handed to DeactiveRequestTask on a separate thread, keeping network work
        // off the UI thread.
        new Thread(new DeactiveRequestTask(this, client, request)).start();
    }



}
