/*
 * Timer task behind the splash countdown. Each tick asks SplashActivity to refresh the skip label
 * until secNum passes startUpTime, then the task stops the timer and launches the app.
 */
package com.raltazo.robot.ui.splash;

import java.util.TimerTask;

class SplashCountdownTask extends TimerTask {
    final SplashActivity activity;

    SplashCountdownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.secNum <= this.activity.startUpTime) {
            // 刷新倒计时
            this.activity.sendMessage(2);
        } else {
            this.activity.stopTimer();
            // 进入应用
            this.activity.sendMessage(1);
        }
    }
}
