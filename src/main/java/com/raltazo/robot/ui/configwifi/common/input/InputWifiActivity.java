/*
 * Shows the first step of giving a robot the home Wi-Fi: the screen shows the phone's current
 * network, lets the user pick another and takes its password. initView creates a presenter and
 * asks it to check the phone's Wi-Fi. The View2 state methods repaint the tip banner, and each one
 * is skipped while the loading dialog is up. On connect the activity hands the SSID, password and
 * type to VoiceWifiActivity or ConnectRbtActivity. When opened from a QR scan for three robot
 * types, it instead asks the presenter to send them to the robot's access point and waits for
 * onSendConfigV2Success or onSendConfigV2Failed, with a 30-second timeout.
 */
package com.raltazo.robot.ui.configwifi.common.input;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.utils.KeyboardUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.SoundManager;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.CompatUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.ScanQRResult;
import com.raltazo.robot.entity.SelectWifiEvent;
import com.raltazo.robot.ui.configwifi.common.selectwifi.SelectWifiActivity;
import com.raltazo.robot.ui.configwifi.large.VoiceWifiActivity;
import com.raltazo.robot.ui.configwifi.smallv1.ConnectRbtActivity;
import com.raltazo.robot.ui.configwifi.smallv2.RbtConnectingLoadingActivity;
import com.raltazo.robot.view.LoadingDialog;

/**
 * Implements both click-listener interfaces: onClick(DialogInterface, int) handles dialog buttons
 * and onClick(View) handles view taps.
 */
public class InputWifiActivity extends UI implements InputWifiContract.View2,DialogInterface.OnClickListener, View.OnClickListener, View.OnTouchListener {

    @Bind(R.id.right_tv)
    TextView mToolbarRight;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.config_wifi_ssid)
    TextView mTvSSID;

    @Bind(R.id.et_wifi_pw)
    EditText mEtWifiPwd;

    @Bind(R.id.btn_connnect_wifi)
    Button mBtnConnect;

    @Bind(R.id.wifi_select_tv)
    TextView mTvWifiSelect;

    @Bind(R.id.layout_tips)
    View mLayoutWifiTips;
    @Bind(R.id.config_wifi_error)
    ImageView mIvWifiError;
    @Bind(R.id.config_wifi_cl)
    ConstraintLayout mLayoutNormal;
    @Bind(R.id.config_no_wifi_cl)
    ConstraintLayout mLayoutNoWifi;
    @Bind(R.id.iv_input_clear)
    ImageView mIvInputClose;

    @Bind(R.id.connectTx)
    TextView mConnectTx;
    @Bind(R.id.connectTips)
    TextView mConnectTips;
    @Bind(R.id.btn_set_wifi)
    TextView mBtmSetWifi;

    @Bind(R.id.connectWifi)
    TextView connectWifiTx;



    /**
     * Set in initView; onDestroy and every click handler rely on initView having run first.
     */
    InputWifiPresenter mPresenter;
    /**
     * Set only when the start intent carries a robot_info extra; when present it moves
     * onClickConnect and onActivityResult to the access-point flow.
     */
    ScanQRResult mScanQRResult;

    /**
     * onClickConnect sends this type for every network, whatever security the chosen network uses.
     */
    private static final String DEFAULT_WIFI_TYPE = "WPA-PSK";

    @Override
    protected int getLayoutView() {
        return R.layout.activit_config_wifi;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "输入 Wi-Fi 密码";
        itemInfo.subtitle = "第 1/2 步";
        setToolBar(R.id.toolbar, itemInfo);

        // getExtras is null when the intent has no extras; if extras exist but lack robot_info,
        // the cast yields null and the plain flow is used.
        if (getIntent().getExtras() != null) {
            //从扫码进入配网
            mScanQRResult = (ScanQRResult) getIntent().getExtras().get("robot_info");
        }

        //右上角帮助文档
        mToolbarRight.setText(R.string.connect_wifi_help);
        // Tapping the help text reaches the right_tv case of onClick(View), which opens the help
        // page.
        mToolbarRight.setEnabled(true);
        mToolbarRight.setOnClickListener(this);

        mPresenter = new InputWifiPresenter(this);
        mEtWifiPwd.setOnClickListener(this);

        mEtWifiPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s: the clear icon shows only while the password is
                // non-empty, so typing one character shows it and deleting that character hides it
                // again.
                mIvInputClose.setVisibility(mEtWifiPwd.getText().length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        mEtWifiPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard acts like the connect button; returning true consumes the
                // action so the default editor handling does not also run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickConnect();
                    KeyboardUtils.hideKeyboard(mActivtiy);
                    return true;
                }
                return false;
            }
        });

        // The prompt sound started here is stopped in onDestroy.
        SoundManager.getInstance(this).play(R.raw.net_input);
        // Animates the tip banner once on entry; each state method plays the animation again.
        startTopTipsAnim();
        // Starts the first Wi-Fi check; the View2 state methods below are the contract's callbacks
        // for showing its outcome.
        mPresenter.checkCurrentWifi();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("onActivityResult requestCode:" + requestCode);
        // Request code 0 comes from setSkipToSetting, so this block runs after the user returns
        // from the system Wi-Fi settings.
        if (requestCode == 0) {
            WifiManager wifiManager = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // If the connection info or its MAC address is null, the check is skipped and the
            // screen stays as it is.
            if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
                String ssidString = wifiInfo.getSSID();
                LogUtils.debug("onActivityResult ssidString:" + ssidString);
                if (mScanQRResult != null) LogUtils.debug("onActivityResult mScanQRResult.getAp_ssid():" + mScanQRResult.getAp_ssid());
                // contains rather than equals still matches when getSSID wraps the name in double
                // quotes, for example "AP" contains AP. A match shows the loading dialog with its
                // 30-second timeout.
                if (mScanQRResult != null && ssidString != null && ssidString.contains(mScanQRResult.getAp_ssid())) {
                    LogUtils.debug("onActivityResult");
                    showLoading();
                }
            }

        }

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative only closes the dialog; positive opens network selection and preselects the
        // shown SSID when there is one.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(this, SelectWifiActivity.class);
                if (!StringUtils.isEmpty(mTvSSID.getText().toString())) {
                    intent.putExtra("SELECTED_SSID", mTvSSID.getText().toString());
                }
                startActivity(intent);
                dialog.dismiss();
                break;
            default:
                break;
        }


    }

    @Override
    @OnClick(R.id.iv_input_clear)
    public void onClick(View v) {

        // A tap on the password field only reveals the cursor; the last group of cases opens the
        // help page in DefaultWebActivity.
        switch (v.getId()) {
            case R.id.iv_input_clear:
                mEtWifiPwd.setText("");
                break;
            case R.id.et_wifi_pw:
                mEtWifiPwd.setCursorVisible(true);
                break;
             case R.id.wifi_select_tv:
            case R.id.input_wifi_self:
            case R.id.right_tv://帮助文档
                Intent intent = new Intent(this, DefaultWebActivity.class);
                String helpDocUrl;
                // The help page is chosen by robot type, with a general page for any type not
                // listed.
                if(RobotSettings.getRobotType().equals("ZN322331")){
                    helpDocUrl="https://help.example/h5/faq/index.html#/articles/乐迪益智机器人（儿童音箱）/常见%20Q&A/如何为乐迪儿童音箱连网";
                }else if(RobotSettings.getRobotType().equals("ZN22101")){
                    helpDocUrl="https://help.example/h5/faq/index.html#/articles/乐迪智能陪伴机器人/连网绑定";
                }else{
                    helpDocUrl="https://help.example/h5/faq/index.html#/articles/乐迪益智机器人/如何帮助小乐迪连接%20Wi-Fi";
                }
                intent.putExtra("url", helpDocUrl);
                startActivity(intent);
                break;
        }


    }


    @OnClick(R.id.btn_connnect_wifi)
    public void onClickConnect() {

        // Focus is dropped first so the keyboard hides before a new screen or dialog appears.
        clearEditFocus();

        //点击连接
        String ssid = mTvSSID.getText().toString();
        String password = mEtWifiPwd.getText().toString();
        String wifiType = DEFAULT_WIFI_TYPE;
        // Only the SSID is required; an empty password is passed on unchanged.
        if (StringUtils.isEmpty(ssid)) {
            ToastUtils.show("请输入 Wi-Fi 名称");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("wifi_ssid", mTvSSID.getText().toString());
        intent.putExtra("wifi_password", mEtWifiPwd.getText().toString());
        intent.putExtra("wifi_type", wifiType);
        // VoiceWifiActivity is the default target; the three robot types below switch it to
        // ConnectRbtActivity.
        Class clazz = VoiceWifiActivity.class;
        if (RobotSettings.getRobotType().equals("ZN322311")
                || RobotSettings.getRobotType().equals("ZN322321")
                || RobotSettings.getRobotType().equals("ZN322331")) {
            clazz = ConnectRbtActivity.class;
            // After a QR scan the password goes to no other screen: the presenter sends it to the
            // robot's access point, and the method returns early.
            if (mScanQRResult != null) {
                //扫码连接
                if(Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && !CompatUtils.isSpecialDevice()){
                    showLoading();
                }else{
                    ItemInfo itemInfo = new ItemInfo();
                    itemInfo.title = "发送Wi-Fi密码给乐迪";
                    itemInfo.subtitle = "第 2/2 步";
                    setToolBar(R.id.toolbar, itemInfo);
                    //替换一下ap名称
                    mConnectTx.setText(mScanQRResult.getAp_ssid());
                    mConnectTips.setText(ssid+"的密码会发送给乐迪");
                    connectWifiTx.setText(mScanQRResult.getAp_ssid());
                    //更换按钮文案
                    mBtmSetWifi.setText("前往连接"+mScanQRResult.getAp_ssid());
                    findView(R.id.connect_skip_for_settings).setVisibility(View.VISIBLE);
                }
                // Runs in both branches; onSendConfigV2Success or onSendConfigV2Failed ends the
                // wait.
                mPresenter.connectAp(mScanQRResult, ssid, password, wifiType);
                return;
            }
        }
        intent.setClass(this, clazz);
        startActivity(intent);
        // The screen closes after launching the next one for two robot types or when a QR result
        // exists. For example, type ZN22101 goes to VoiceWifiActivity and this screen finishes,
        // while a type in no list and without a scan stays on the back stack.
        if(RobotSettings.getRobotType().equals("ZN322331")||
                RobotSettings.getRobotType().equals("ZN22101")|
                mScanQRResult != null){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the prompt sound and has the presenter detach its receiver.
        super.onDestroy();
        SoundManager.getInstance(this).stop(R.raw.net_input);
        mPresenter.detachReceiver();
    }

    /**
     * Handles a SelectWifiEvent with the chosen network's name and frequency and passes both to
     * updateWifiState; the cursor then moves to the end of any typed password.
     */
    public void onEvent(SelectWifiEvent event) {
        String ssid = event.getSelectWifiName();
        int freq = event.getFreq();
        mPresenter.updateWifiState(ssid, freq);
        mEtWifiPwd.setSelection(mEtWifiPwd.length());
    }

    @Override
    protected void onResume() {
        LogUtils.trace("");
        super.onResume();
    }

    @OnClick({R.id.layout_tips, R.id.wifi_select_tv, R.id.btn_select_wifi})
    public void onSelectWifi(View presentView) {
        Intent intent = new Intent(this, SelectWifiActivity.class);
        if (StringUtils.isEmpty(mTvSSID.getText().toString())) {

        } else {
            // With a known SSID, only the banner and the select text preselect it; btn_select_wifi
            // opens the list with nothing preselected, and so does an empty SSID.
            switch (presentView.getId()) {
                case R.id.wifi_select_tv:
                case R.id.layout_tips:
                    intent.putExtra("SELECTED_SSID", mTvSSID.getText().toString());

            }
        }
        startActivity(intent);
    }


    @Override
    public void onSendConfigV2Failed() {
        LogUtils.trace("");
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        ToastUtils.show("发送失败，请重启小乐迪后，重试");
    }

    @Override
    public void onSendConfigV2Success() {
        LogUtils.trace("");
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        //跳转进入后续页面
        //正在连接中 页面

        Intent intent = new Intent();
        intent.setClass(this, RbtConnectingLoadingActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Shared error look for the warning states; callers set their own message text after calling
     * it.
     */
    public void wifiError() {
        mTvWifiSelect.setTextColor(Color.parseColor("#FFDD2C00"));
        mTvWifiSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_need_refresh, 0, 0, 0);
        mIvWifiError.setVisibility(View.VISIBLE);
        mLayoutWifiTips.setBackgroundResource(R.color.bg_config_wifi_input_tips_error);
        startTopTipsAnim();
    }


    @Override
    public void setNormalState(String ssid) {
        if (LoadingDialog.isShowing()) {
            return;
        }
        mLayoutNoWifi.setVisibility(View.GONE);
        mLayoutNormal.setVisibility(View.VISIBLE);
        // Undoes each change wifiError makes: the icon, the error image, the text colour and the
        // banner background.
        mTvWifiSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_refresh_normal, 0, 0, 0);
        mIvWifiError.setVisibility(View.GONE);
        mTvSSID.setText(ssid);
        mTvWifiSelect.setText("换一个 2.4G 的 Wi-Fi");
        mTvWifiSelect.setTextColor(getResources().getColor(R.color.app_base_color));
        mLayoutWifiTips.setBackgroundResource(R.color.bg_config_wifi_input_tips_normal);
        startTopTipsAnim();
    }

    @Override
    public void setChineseWifiState(String ssid) {
        if (LoadingDialog.isShowing()) {
            return;
        }
        mLayoutNoWifi.setVisibility(View.GONE);
        mLayoutNormal.setVisibility(View.VISIBLE);
        // wifiError already replays the banner animation, so this method does not call
        // startTopTipsAnim itself.
        wifiError();
        mTvWifiSelect.setText("建议使用不含中文名称的 Wi-Fi，点击切换");
        mTvSSID.setText(ssid);
        mLayoutNormal.setVisibility(View.VISIBLE);
        mLayoutNoWifi.setVisibility(View.GONE);
    }

    @Override
    public void setLediWifiState(String ssid) {
        if (LoadingDialog.isShowing()) {
            return;
        }
        mLayoutNoWifi.setVisibility(View.GONE);
        mLayoutNormal.setVisibility(View.VISIBLE);
        wifiError();
        mTvWifiSelect.setText("请选择家里的 Wi-Fi，点击切换");
        mTvSSID.setText(ssid);
        mLayoutNormal.setVisibility(View.VISIBLE);
        mLayoutNoWifi.setVisibility(View.GONE);
    }

    @Override
    public void set5GWifiState(String ssid) {
        if (LoadingDialog.isShowing()) {
            return;
        }
        mLayoutNoWifi.setVisibility(View.GONE);
        mLayoutNormal.setVisibility(View.VISIBLE);
        wifiError();
        mTvWifiSelect.setText("暂不支持 5G Wi-Fi，点击切换");
        mTvSSID.setText(ssid);
        mLayoutNormal.setVisibility(View.VISIBLE);
        mLayoutNoWifi.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // 30 * 1000 ms gives a 30-second limit; on expiry LoadingTimeoutListener reports it as a
        // failed send.
        LoadingDialog.show(this, 30 * 1000, new LoadingTimeoutListener(this));
        // The dialog cannot be cancelled, so only success, failure or the timeout closes it.
        LoadingDialog.setCancelable(false);
    }

    @Override
    public void setNoWifiState() {
        if (LoadingDialog.isShowing()) {
            return;
        }
        mLayoutNormal.setVisibility(View.GONE);
        mLayoutNoWifi.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_set_wifi})
    public void setSkipToSetting() {
        // Request code 0 is the value onActivityResult checks when the user returns.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS),0);
    }

    private void startTopTipsAnim() {
        // INVISIBLE keeps the banner's layout space but hides it until the animation starts, so
        // the banner does not flash at its final position first.
        mLayoutWifiTips.setVisibility(View.INVISIBLE);
        Animation topUpToDownAni = AnimationUtils.loadAnimation(mActivtiy, R.anim.top_up_to_down);
        topUpToDownAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLayoutWifiTips.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutWifiTips.startAnimation(topUpToDownAni);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.trace("");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                clearEditFocus();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.trace("");
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    public void clearEditFocus() {
        // Moving focus to the connect button takes it away from the password field before the
        // keyboard is hidden.
        mBtnConnect.requestFocus();
        showKeyboard(false);
    }

    @Override
    protected void onStart() {
        LogUtils.trace("");
        super.onStart();
        // Requests the keyboard for the password field on each start, including a return from
        // network selection or the system settings.
        KeyboardUtils.showKeyboardDelayed(mActivtiy, mEtWifiPwd);
    }
}
