/*
 * Sign-up screen that exposes its fields and buttons to RegisterPresenter through the view
 * contract and passes both clicks on to it. initView creates the presenter, lets it attach text
 * watchers, then wires the send-code and register buttons.
 */
package com.raltazo.robot.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.net.config.ItemInfo;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.UI;

/**
 * Sign-up with phone, SMS code and password; RegisterPresenter does the work.
 */
public class RegisterActivity extends UI implements RegisterContract.ContractView {
    RegisterPresenter presenter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "注册";
        setToolBar(R.id.toolbar, item);

        // Created before the listeners below, since both clicks call into it.
        presenter = new RegisterPresenter(this);
        // The presenter reaches the inputs through the getters below, so they must exist once the
        // layout is set.
        presenter.addTextWatchers();
        getSendSmsTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendSmsCode();
            }
        });
        getRegisterButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.register();
            }
        });
    }

    @Override
    public EditText getPhoneEditText() {
        // Each getter looks the view up by id on every call rather than caching it.
        return findView(R.id.phone_et);
    }

    @Override
    public EditText getPasswordEdittext() {
        return findView(R.id.password_et);
    }

    @Override
    public EditText getCodeEditext() {
        return findView(R.id.code_et);
    }

    @Override
    public View getRegisterButton() {
        return findView(R.id.register_btn);
    }

    @Override
    public TextView getSendSmsTextView() {
        return findView(R.id.send_code_tv);
    }
}
