package com.raltazo.robot.xldmobdance.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.raltazo.robot.view.LoadingDialog;

/**
 * Base of the dance-robot screens: sets the layout, attaches and starts the presenter, then lets
 * the screen set up its views.
 */
public abstract class UI<P extends IPresenter> extends AppCompatActivity {
    public P mPresenter;

    protected abstract int getLayoutView();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract P onLoadPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        // onLoadPresenter may return null; then nothing is attached or started and mPresenter
        // stays null, so the screen has to check it before use.
        mPresenter = onLoadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.start();
        }
        // Views are set up last, after the layout is set and the presenter is attached and
        // started.
        initView(savedInstanceState);
    }

    public void showLoading() {
        LoadingDialog.show(this);
    }

    public void hiddenLoading() {
        LoadingDialog.dismiss();
    }
}
