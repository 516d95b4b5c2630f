/*
 * Account screen that shows the profile passed in the intent and routes to rename, password
 * change, logout and account deactivation. initView reads the UserInfo extra and fills in phone,
 * nickname and avatar. Logout is confirmed in a bottom dialog that posts a LoginEvent on the
 * default EventBus. When a NameEvent reaches onEvent, the shown nickname is updated. Deactivation
 * opens a cached dialog whose WebView loads a remote page when a network is available, or a
 * bundled asset otherwise. Its agree button opens VerifyPasswordActivity.
 */
package com.raltazo.robot.ui.acount;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.config.ItemInfo;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.network.NetworkUtils;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.entity.NameEvent;
import com.raltazo.robot.ui.acount.name.VertifyAccountNameActivity;
import com.raltazo.robot.ui.deactive.VerifyPasswordActivity;

import de.greenrobot.event.EventBus;

public class MyAccountActivity extends UI implements View.OnClickListener {

    /**
     * The caller must put a Serializable UserInfo under this extra key. initView dereferences it
     * without a null check, so a missing extra throws NullPointerException.
     */
    public static final String USER = "user";
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.ll_avatar)
    LinearLayout llAvatar;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.ll_nickname)
    LinearLayout llNickname;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_phoneid)
    LinearLayout llPhoneid;
    @Bind(R.id.tv_baby_old)
    TextView tvBabyOld;
    @Bind(R.id.ll_update_pw)
    LinearLayout llUpdatePw;
    @Bind(R.id.ll_exit_login)
    LinearLayout llExitLogin;
    AlertDialog mAlertDialog;
    String mNickName;
    String mPhone;
    UserInfo userInfo;
    private Dialog deActiveDialog;
    private WebView deActiveWebview;
    int retryTimes = 0;

    /**
     * This overload of onReceivedError is called only on API 23 and later. retryTimes rises from 0
     * to at most 1 across load errors.
     */
    WebViewClient   webViewClient = new WebViewClient(){
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (retryTimes < 1) {
                retryTimes += 1;
            }

        }
    };
    @OnClick(R.id.ll_update_pw)
    public void onUpdatePW() {
        // Fully qualified because the imported VerifyPasswordActivity is the deactivation one;
        // this class belongs to the password update flow.
        Intent intent = new Intent(this, com.raltazo.robot.ui.password.updatepw.VerifyPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 注销功能
     */
    @OnClick(R.id.ll_exit_login)
    public void onExitLogin() {
        // Builds a new confirm dialog on each click. Both buttons go to this activity's onClick,
        // which tells them apart by view id.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exit_confirm, null);
        Button left = (Button) inflate.findViewById(R.id.dialog_exit_login_btn);
        Button right = (Button) inflate.findViewById(R.id.dialog_exit_cancel_btn);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        // mAlertDialog holds the latest dialog so onClick can dismiss it.
        mAlertDialog = DialogHelper.showDialog(this, inflate, Gravity.BOTTOM);

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "我的账号";
        setToolBar(R.id.toolbar, itemInfo);
        userInfo = (UserInfo) getIntent().getSerializableExtra(USER);
        mPhone = userInfo.getMobile();
        mNickName = userInfo.getScreen_name();
        tvPhone.setText(mPhone);
        tvNickname.setText(mNickName);
        // The circular avatar is loaded, with the default drawable as placeholder, only when an
        // avatar object exists; otherwise the layout's image stays.
        if (userInfo.getAvatar() != null) {
            ImageLoaderFactory.getInstance().loadCircleImage(ivAvatar,
                    R.drawable.default_image, userInfo.getAvatar().getMedium());
        }

    }

    @OnClick(R.id.ll_nickname)
    public void onNickNameClick() {

        Intent intent = new Intent(this, VertifyAccountNameActivity.class);
        // Sends the nickname as currently displayed, which already includes any NameEvent update.
        intent.putExtra("origin_name", tvNickname.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_exit_login_btn:
                mAlertDialog.dismiss();
                // The dialog is dismissed before the LoginEvent is posted.
                EventBus.getDefault().post(new LoginEvent());
                break;
            case R.id.dialog_exit_cancel_btn:
                mAlertDialog.dismiss();
                break;
        }

    }

    public void onEvent(NameEvent event) {
        // Keeps the displayed text and mNickName in step.
        tvNickname.setText(event.name);
        mNickName = event.name;
    }

    @OnClick(R.id.ll_de_Active)
    public void onDeActivie() {
        showDeActiveDialog();
    }

    private void deActive() {
        startActivity(new Intent(this, VerifyPasswordActivity.class));
    }

    private void showDeActiveDialog() {
        // The dialog and its WebView are built once and reused. The online or bundled page chosen
        // at first build stays for the life of this activity.
        if (deActiveDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_diaction, null);
            deActiveWebview = (WebView) inflate.findViewById(R.id.web_content);
            deActiveWebview.setWebViewClient(webViewClient);
            if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
                deActiveWebview.loadUrl("https://cdn.robot-app.example/privacy/optout.html");
            }else{
                deActiveWebview.loadUrl("file:///android_asset/optout.html");
            }
            inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses only when the dialog exists and is showing.
                    if (deActiveDialog != null && deActiveDialog.isShowing()) {
                        deActiveDialog.dismiss();
                    }
                }
            });
            inflate.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Agree starts password verification without dismissing this dialog.
                    deActive();
                }
            });

            builder.setView(inflate);

            deActiveDialog = builder.create();
            // A transparent window background lets the inflated layout's own background show
            // through.
            deActiveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        deActiveDialog.show();
    }
}
