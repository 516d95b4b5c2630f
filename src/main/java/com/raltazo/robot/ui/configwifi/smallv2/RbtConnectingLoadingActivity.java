/*
 * Waiting screen shown while the robot joins Wi-Fi. It plays a loading GIF from the raw resources
 * and starts a ConnectCountdownTimer built with this activity, 30 * 1000 ms and 20. A
 * NetConnectedEvent passed to onEvent moves on to ConnectSuccessActivity, and the failure button
 * moves on to ConnectFailActivity; both finish this screen. onDestroy cancels the timer and closes
 * LoadingDialog if it is showing.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.CountDownTimerBase;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.NetConnectedEvent;
import com.raltazo.robot.ui.configwifi.smallv2.fail.ConnectFailActivity;
import com.raltazo.robot.view.LoadingDialog;

public class RbtConnectingLoadingActivity extends UI {

    @Bind(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @Bind(R.id.volume_fail)
    Button volumnFailBtn;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_connecting_ap;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo =new ItemInfo();
        itemInfo.title="乐迪正在连网";
        itemInfo.visible = false;
        setToolBar(R.id.toolbar,itemInfo);
        ImageLoaderFactory.getInstance().loadGif(mIvLoading, "android.resource://" + getPackageName() + "/raw/"+R.raw.loading, R.drawable.default_image);
        initCountDownView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer keeps it from running on after the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
    }

    /**
     * Runs when a NetConnectedEvent is delivered to this object. finish removes the waiting screen
     * from the back stack.
     */
    public void onEvent(NetConnectedEvent event) {
        Intent intent=new Intent(this,ConnectSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    private void initCountDownView(){
        mConstraintLayout.measure(0, 0);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mConstraintLayout.getLayoutParams();
        int layoutWidth = params.height;
        // The null check means repeated calls on the same instance start only one timer.
        if (mCountDownTimer == null) {
            mCountDownTimer = new ConnectCountdownTimer(RbtConnectingLoadingActivity.this, 30 * 1000, 20).start();
        }
    }

    @Bind(R.id.iv_loading)
    ImageView mIvLoading;
    CountDownTimerBase mCountDownTimer;

    /**
     * The only bound click is the failure button, so this handler does not check the view id.
     */
    @OnClick({R.id.volume_fail})
    public void OnClick(View v) {
        Intent intent=new Intent(this,ConnectFailActivity.class);
        startActivity(intent);
        finish();
    }

}
