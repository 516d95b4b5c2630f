/*
 * Runs the robot's anti-addiction screen, which has a rest-reminder switch with an interval picker
 * and a lock switch with a countdown. initView restores the saved interval. If the "need_bind"
 * extra is set, it passes a bind-screen intent to showBindTip. Otherwise it requests the robot's
 * sleep status, which SleepSettingsCallback applies to the views. Toggling the lock sends a
 * hibernate command and shows a loading dialog with a 5000 ms timeout. HibernateToggleCallback
 * handles the reply, and LoadingTimeoutCallback reverts the switch if no reply comes; both reach
 * the package-private fields directly.
 */
package com.raltazo.robot.ui.control.avoid;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import app.net.stats.Analytics;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.CountDownTimerBase;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.bindlarge.BindLargeActivity;
import com.raltazo.robot.view.LoadingDialog;

public class AvoidDeepinActivity extends UI {

    @Bind(R.id.sleep_tips)
    SwitchCompat sleepTips;
    @Bind(R.id.ll_tips_inteval)
    LinearLayout llTipsInteval;
    @Bind(R.id.on_shut_bt)
    SwitchCompat onShutBt;
    @Bind(R.id.inteval_time_tv)
    TextView intevalTimeTv;
    /**
     * The interval picker dialog, built on the first tap of the interval row and reused after
     * that.
     */
    AlertDialog sleepDialog;
    @Bind(R.id.timer_tv)
    TextView timerTv;
    /**
     * Set from the "need_bind" extra. When it is true, the sleep-status request is skipped.
     */
    private boolean needBind = false;
    String robotNimAccount;
    RobotSleep robotSleep;

    /**
     * Holds at most one running countdown. startTimerCount replaces it, and onDestroy and
     * LoadingTimeoutCallback cancel and clear it.
     */
    CountDownTimerBase countDownTimer;

    private void showAvoidLoading() {
        // If the hibernate reply does not close the dialog within 5000 ms, LoadingTimeoutCallback
        // rolls back the lock switch and the timer.
        LoadingDialog.show(this, 5000, new LoadingTimeoutCallback(this));
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_avoid_deepin;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "防沉迷";
        setToolBar(R.id.toolbar, item);

        RobotSettings.init();
        // Falls back to 30 when nothing is saved. Both interval fields start from this value, and
        // SleepSettingsCallback may later overwrite mCurrentIntevalTime with the robot's own
        // value.
        savedInterval = (Integer) PreferenceUtils.get("robot_sleep_time", 30);
        mCurrentIntevalTime = savedInterval;
        intevalTimeTv.setText("每" + savedInterval + "分钟");

        Intent intent;
        //是否需要弹出绑定提示
        if (getIntent().getBooleanExtra("need_bind", false)) {
            needBind = true;
        }
        // The robot type picks the bind screen. "ZN322321" and "ZN322311" go to BindTipsActivity
        // with their type as "robot_type". Any other type counts as large and goes to
        // BindLargeActivity with no type extra.
        if (RobotSettings.getRobotType().equals("ZN322321")) {
            if (needBind) {
                intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type", "ZN322321");
                showBindTip(this, intent);
            }
        } else {
            boolean isLargeRobot = !RobotSettings.getRobotType().equals("ZN322311");
            if (isLargeRobot) {
                if (needBind) {
                    intent = new Intent(this, BindLargeActivity.class);
                    showBindTip(this, intent);
                }
            } else {
                if (needBind) {
                    intent = new Intent(this, BindTipsActivity.class);
                    intent.putExtra("robot_type", "ZN322311");
                    showBindTip(this, intent);
                }
            }
        }

        // Status is requested only when no binding is needed. Otherwise the views keep the saved
        // interval and the layout defaults.
        if (!needBind) {
            robotNimAccount = getRobotSerialNo();
            RobotMessageManager.getInstance().requestSleepStatus(new SleepSettingsCallback(this));
        }
    }

    @OnClick({R.id.on_shut_bt})
    public void oneshutClick() {
        Analytics.getInstance().logEvent("anti_addiction_smjeet", "一键锁机开启", String.valueOf(onShutBt.isChecked()));

        // The timer text shows at once to match the switch. The reply or the timeout later
        // corrects it.
        timerTv.setVisibility(onShutBt.isChecked() ? View.VISIBLE : View.GONE);
        RobotMessageManager.getInstance().sendHibernate(onShutBt.isChecked(), new HibernateToggleCallback(this));
        showAvoidLoading();
    }


    @OnClick({R.id.ll_tips_inteval})
    public void sleepInterval() {
        if (sleepDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout_time, null);
            ListView lvTime = (ListView) view.findViewById(R.id.listview);
            Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
            SleepTimeAdapater adapater = new SleepTimeAdapater(this, R.layout.listview_time_item, null);
            lvTime.setAdapter(adapater);
            lvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the header row with time 0, so tapping it does nothing and
                    // leaves the dialog open.
                    if (position != 0) {
                        intevalTimeTv.setText(SleepTimeAdapater.getListDefaultData().get(position).name);
                        sleepDialog.dismiss();
                        // Position 3, for example, gives 45. It is saved under "robot_sleep_time"
                        // for the next visit and sent now only while reminders are on. Otherwise
                        // it goes out with the next reminder toggle.
                        mCurrentIntevalTime = SleepTimeAdapater.getListDefaultData().get(position).time;
                        PreferenceUtils.put("robot_sleep_time", mCurrentIntevalTime);
                        if (sleepTips.isChecked()) {
                            RobotMessageManager.getInstance().sendRestInterval(mCurrentIntevalTime);
                        }
                    }
                }
            });
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sleepDialog.dismiss();
                }
            });
            sleepDialog = DialogHelper.createDialog(this, view, Gravity.BOTTOM);

        }
        if (!sleepDialog.isShowing()) {
            sleepDialog.show();
        }
    }

    /**
     * savedInterval is the stored value read at startup. mCurrentIntevalTime is the interval sent
     * with reminder settings, and both the picker and the robot's status update it.
     */
    int savedInterval, mCurrentIntevalTime;

    @OnClick({R.id.sleep_tips})
    public void sleepTips() {
        llTipsInteval.setVisibility(sleepTips.isChecked() ? View.VISIBLE : View.GONE);
        Analytics.getInstance().logEvent("anti_addiction_smjeet", "休息提醒开启", String.valueOf(sleepTips.isChecked()));
        // The switch state and the current interval always go out together in one message.
        RobotMessageManager.getInstance().sendRestSettings(sleepTips.isChecked(), mCurrentIntevalTime);
    }

    /**
     * Replaces the countdown rather than adding a second one. An existing timer is cancelled and
     * cleared, then the recursive call finds null and starts a fresh one ticking every 1000 ms.
     * For example, 1800000 counts down 30 minutes.
     */
    final void startTimerCount(int timeLimitMS) {
        if (countDownTimer == null) {
            countDownTimer = new AvoidCountDownTimer(this, timeLimitMS, 1000L);
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
            countDownTimer = null;
            startTimerCount(timeLimitMS);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any later tick or finish callback from writing to this screen's
        // views after it is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
