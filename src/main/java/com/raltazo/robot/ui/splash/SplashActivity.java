/*
 * Runs the launch splash. It picks a background by screen shape, fetches ads through
 * SplashPresenter, and 1.5 s later lets SplashAdLoader either show an ad with a countdown or
 * launch at once. The countdown runs on a java.util.Timer whose SplashCountdownTask sends message
 * ids to a UI-thread Handler, which updates the skip label and ends in lunchAPP. mAdSplashList,
 * num, secNum and startUpTime are shared with those helpers.
 */
package com.raltazo.robot.ui.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.DelayTaskManager;
import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.bzcomponent.entity.AdSplash;
import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.ui.protocol.ProtocolStub;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends UI implements SplashContract.View2 {
    public SplashActivity() {
    }

    private final int WEB_ADV = 11;

    @Override
    protected int getLayoutView() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_splash;
    }

    /**
     * Routes by protocol consent. Once the user has agreed, it opens MainActivity when logged in
     * and NewUserRouterActivity otherwise. Before agreement it posts a ProtocolStub event instead
     * of starting a screen. The splash finishes in every case.
     */
    final void lunchAPP() {
        boolean isAggressed = (Boolean) PreferenceUtils.get("key_protocal_agress", false);
        Log.e("TAG", "getUserInfo: " + isAggressed);
        Intent intent;
        if (isAggressed) {
            if (AccountStore.isLoggedIn()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, NewUserRouterActivity.class);
            }
            this.startActivity(intent);
        } else {
            EventBus.getDefault().post(new ProtocolStub());
        }

        this.finish();
    }

    int secNum = 0;
    //总共启动时长
    int startUpTime = 3;

    /**
     * Ticks start at once and repeat every second. A cancelled Timer or TimerTask can't be
     * scheduled again, so callers run stopTimer first, which nulls both and lets this method
     * create fresh ones. For time 3, the label reads 3, 2, 1, 0, and the next tick launches the
     * app.
     */
    final void startTimer(int time) {
        secNum = 0;
        startUpTime = time;
        if (this.mTimer == null) {
            this.mTimer = new Timer();
        }

        if (this.mTimerTask == null) {
            this.mTimerTask = new SplashCountdownTask(this);
        }

        if (this.mTimer != null && this.mTimerTask != null) {
            this.mTimer.schedule(this.mTimerTask, 0L, 1000L);
        }

    }

    final void stopTimer() {
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }

        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            this.mTimerTask = null;
        }

    }

    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    /**
     * Called from the timer thread. The message is handled on the thread where the handler was
     * created in initView, which is the UI thread, so views are only touched there.
     */
    public void sendMessage(int msgId) {
        if (this.handler != null) {
            Message msg = Message.obtain(this.handler, msgId);
            this.handler.sendMessage(msg);
        }
    }

    private static final int UPDATE_LAUNCH = 1;
    private static final int UPDATE_ADV_VIEW = 2;
    private SplashPresenter splashPresenter;

    private Handler handler = null;


    @Override
    protected void initView() {
        // The ratio is height over width. A 2160x1080 screen gives 2.0 and takes the large image.
        // A 1920x1080 screen gives about 1.7778 as a float, which falls just under the threshold,
        // so it takes the medium image.
        float screenRatio = (float) DimenUtils.getScreenHeight(this) / DimenUtils.getScreenWidth(this);
        LogUtils.log(" radio:" + screenRatio);
        LogUtils.log(" 16.0/9.0:" + 16.0 / 9.0);
        // 阈值略高于 16:9
        if (screenRatio > 1.7777778777777777) {
            findView(R.id.splashBg).setBackgroundResource(R.drawable.splash_large);
        } else {
            findView(R.id.splashBg).setBackgroundResource(R.drawable.splash_medium);
        }

        splashPresenter = new SplashPresenter(this);
        splashPresenter.loadAd();
        // The loader reads mAdSplashList after 1500 ms, so an ad response arriving later is not
        // picked for display.
        DelayTaskManager.getInstance().postDelayed(new SplashAdLoader(this, screenRatio), 1500);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_LAUNCH:
                        lunchAPP();

                    case UPDATE_ADV_VIEW:
                        // Shows the remaining seconds and advances secNum, which
                        // SplashCountdownTask compares with startUpTime to decide when to launch.
                        if (startUpTime - secNum >= 0) {
                            ((TextView) findViewById(R.id.adTx)).setText(" " + (startUpTime - secNum) + " 跳过 ");
                            secNum++;
                        }
                        break;
                }
            }
        };
        findView(R.id.adTx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown first so that no later tick launches the app a second time.
                stopTimer();
                lunchAPP();
            }
        });
        findView(R.id.adRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (AccountStore.isLoggedIn()) {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, NewUserRouterActivity.class);
                }
                // num is one-based, so num - 1 is the displayed entry. A tap on an ad without a
                // link does nothing, and the countdown goes on.
                if (mAdSplashList != null && mAdSplashList.size() != 0 && mAdSplashList.get(num - 1).getLink() != null
                        && !TextUtils.isEmpty(mAdSplashList.get(num - 1).getLink())) {
                    intent.setAction("AdvertiseWebAction");
                    intent.putExtra("AdvertiseWebData", mAdSplashList.get(num - 1).getLink());
                    // Disabling clicks and stopping the timer keep a second tap or a final tick
                    // from starting another screen.
                    findView(R.id.adRl).setClickable(false);
                    stopTimer();
                    startActivity(intent);
                    SplashActivity.this.finish();
                }
            }
        });
    }

    List<AdSplash.DataBean> mAdSplashList = null;
    int num = 1;
    @Override
    public void showAdSplash(List<AdSplash.DataBean> list) {
        // An empty list is ignored and leaves mAdSplashList null, so SplashAdLoader falls back to
        // the cached ad URL.
        if (list.size() > 0) {
            mAdSplashList = list;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from reaching a destroyed screen and empties the shared DelayTaskManager,
        // which holds the SplashAdLoader posted in initView.
        stopTimer();
        DelayTaskManager.getInstance().removeAll();
        super.onDestroy();
    }

}
