/*
 * Wires InputWifiActivity to its layout for ButterKnife. bind finds each required view in the
 * source by resource id, casts it to the field's declared type and stores it on the target. It
 * also attaches debouncing click listeners that forward taps to the activity's handlers. unbind
 * runs after bind and drops the stored view references, while the listeners set on the views stay
 * in place.
 */
package com.raltazo.robot.ui.configwifi.common.input;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

/**
 * The type parameter lets one binder serve InputWifiActivity or a subclass; ButterKnife finds this
 * class by the target's class name plus the $$ViewBinder suffix.
 */
public class InputWifiActivity$$ViewBinder<T extends InputWifiActivity> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is missing from the
        // layout, and castView does the same when the view has the wrong type, so a renamed id or
        // a changed widget fails at bind time.
        target.mToolbarRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_tv, "field 'mToolbarRight'"), R.id.right_tv, "field 'mToolbarRight'");
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTvSSID = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.config_wifi_ssid, "field 'mTvSSID'"), R.id.config_wifi_ssid, "field 'mTvSSID'");
        target.mEtWifiPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_wifi_pw, "field 'mEtWifiPwd'"), R.id.et_wifi_pw, "field 'mEtWifiPwd'");
        // The view is kept in a local because it both fills a field and gets a listener; the
        // description names both uses so an error message points to either.
        view = (View) finder.findRequiredView(source, R.id.btn_connnect_wifi, "field 'mBtnConnect' and method 'onClickConnect'");
        target.mBtnConnect = (Button) finder.castView(view, R.id.btn_connnect_wifi, "field 'mBtnConnect'");
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a double tap starts only one connection attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickConnect();
            }
        });
        // Three views route to onSelectWifi and pass the clicked view through; that method reads
        // the view's id to decide whether to preselect the current SSID.
        view = (View) finder.findRequiredView(source, R.id.wifi_select_tv, "field 'mTvWifiSelect' and method 'onSelectWifi'");
        target.mTvWifiSelect = (TextView) finder.castView(view, R.id.wifi_select_tv, "field 'mTvWifiSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSelectWifi(p0);
            }
        });
        // Declared as a plain View, so it is stored without a cast.
        target.mLayoutWifiTips = (View) finder.findRequiredView(source, R.id.layout_tips, "field 'mLayoutWifiTips' and method 'onSelectWifi'");
        target.mLayoutWifiTips.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSelectWifi(p0);
            }
        });
        target.mIvWifiError = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.config_wifi_error, "field 'mIvWifiError'"), R.id.config_wifi_error, "field 'mIvWifiError'");
        target.mLayoutNormal = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.config_wifi_cl, "field 'mLayoutNormal'"), R.id.config_wifi_cl, "field 'mLayoutNormal'");
        target.mLayoutNoWifi = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.config_no_wifi_cl, "field 'mLayoutNoWifi'"), R.id.config_no_wifi_cl, "field 'mLayoutNoWifi'");
        // The clear icon calls onClick(View), whose switch on the id empties the password field.
        view = (View) finder.findRequiredView(source, R.id.iv_input_clear, "field 'mIvInputClose' and method 'onClick'");
        target.mIvInputClose = (ImageView) finder.castView(view, R.id.iv_input_clear, "field 'mIvInputClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mConnectTx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.connectTx, "field 'mConnectTx'"), R.id.connectTx, "field 'mConnectTx'");
        target.mConnectTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.connectTips, "field 'mConnectTips'"), R.id.connectTips, "field 'mConnectTips'");
        // This button opens the system Wi-Fi settings with request code 0, which onActivityResult
        // checks when the user comes back.
        view = (View) finder.findRequiredView(source, R.id.btn_set_wifi, "field 'mBtmSetWifi' and method 'setSkipToSetting'");
        target.mBtmSetWifi = (TextView) finder.castView(view, R.id.btn_set_wifi, "field 'mBtmSetWifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setSkipToSetting();
            }
        });
        target.connectWifiTx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.connectWifi, "field 'connectWifiTx'"), R.id.connectWifi, "field 'connectWifiTx'");
        // Listener only: no field holds this button, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_select_wifi, "method 'onSelectWifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSelectWifi(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbarRight = null;
        target.mToolbar = null;
        target.mTvSSID = null;
        target.mEtWifiPwd = null;
        target.mBtnConnect = null;
        target.mTvWifiSelect = null;
        target.mLayoutWifiTips = null;
        target.mIvWifiError = null;
        target.mLayoutNormal = null;
        target.mLayoutNoWifi = null;
        target.mIvInputClose = null;
        target.mConnectTx = null;
        target.mConnectTips = null;
        target.mBtmSetWifi = null;
        target.connectWifiTx = null;
    }

}
