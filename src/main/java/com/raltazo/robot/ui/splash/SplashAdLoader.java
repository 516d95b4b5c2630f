/*
 * Runs once, 1.5 s after the splash opens, to decide whether an ad is shown. With no ad list, it
 * falls back to the image URL cached under AD_URL. With a list, it picks one entry at random and
 * shows it only inside its start-to-end window, caching its URL for later launches. Showing an ad
 * restarts a 3-second countdown on SplashActivity, and every other path calls lunchAPP at once.
 */
package com.raltazo.robot.ui.splash;

import android.view.View;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.DateTimeUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.bzcomponent.entity.AdSplash;

import java.util.Random;

class SplashAdLoader implements Runnable {
    final SplashActivity activity;
    final float screenRatio;

    SplashAdLoader(SplashActivity activity, float screenRatio) {
        this.activity = activity;
        this.screenRatio = screenRatio;
    }

    @Override
    public void run() {
        if (this.activity.mAdSplashList == null || this.activity.mAdSplashList.size() == 0) {
            // An empty value means no in-window ad has been cached yet, so the code skips to
            // launching the app.
            String str = (String) PreferenceUtils.get("AD_URL", "");
            if (!str.isEmpty()) {
                this.activity.findView(R.id.adRl).setVisibility(View.VISIBLE);
                if (this.screenRatio > 1.7777778777777777) {
                    LogUtils.log("getLarge");
                    ((ImageView) activity.findView(R.id.adImg)).setBackgroundResource(R.drawable.splash_large);

                } else {
                    LogUtils.log("getMedium");
                    ((ImageView) activity.findView(R.id.adImg)).setBackgroundResource(R.drawable.splash_medium);
                }
                ImageLoaderFactory.getInstance().loadImage((ImageView) activity.findView(R.id.adImg), str, R.drawable.splash_medium);
                this.activity.stopTimer();
                this.activity.startTimer(3);
                return;
            }
        } else {
            int count = this.activity.mAdSplashList.size();
            Random random = new Random();
            // The modulo by count leaves nextInt's range of 0 to count-1 unchanged, so num runs
            // from 1 to count. With 3 entries, nextInt gives 0, 1 or 2, and num becomes 1, 2 or 3.
            // count is at least 1, because showAdSplash stores only non-empty lists.
            this.activity.num = random.nextInt(count) % (count - 1 + 1) + 1;

            // Both times use the pattern yyyy-MM-dd HH:mm:ss. The check below is strict, so an ad
            // is not shown at exactly its start or end millisecond.
            long startTime = DateTimeUtils.parseToMillis(this.activity.mAdSplashList.get(this.activity.num - 1).get_started_at(), "yyyy-MM-dd HH:mm:ss");
            long endTime = DateTimeUtils.parseToMillis(this.activity.mAdSplashList.get(this.activity.num - 1).get_ended_at(), "yyyy-MM-dd HH:mm:ss");
            long nowTime = System.currentTimeMillis();
            if (nowTime > startTime && nowTime < endTime) {
                LogUtils.log(" mAdSplashList.size():" + this.activity.mAdSplashList.size());
                this.activity.findView(R.id.adRl).setVisibility(View.VISIBLE);
                if (this.screenRatio > 1.7777778777777777) {
                    LogUtils.log("getLarge");
                    ((ImageView) activity.findView(R.id.adImg)).setBackgroundResource(R.drawable.splash_large);
                    // The URL matching this screen size is cached so that a later launch, whose
                    // list hasn't arrived within 1.5 s, can still show it.
                    PreferenceUtils.put("AD_URL", this.activity.mAdSplashList.get(this.activity.num - 1).getSplashBean().getLarge());
                    ImageLoaderFactory.getInstance().loadImage((ImageView) activity.findView(R.id.adImg), this.activity.mAdSplashList.get(this.activity.num - 1).getSplashBean().getLarge(), R.drawable.splash_large);
                } else {
                    LogUtils.log("getMedium");
                    ((ImageView) activity.findView(R.id.adImg)).setBackgroundResource(R.drawable.splash_medium);
                    PreferenceUtils.put("AD_URL", this.activity.mAdSplashList.get(this.activity.num - 1).getSplashBean().getMedium());
                    ImageLoaderFactory.getInstance().loadImage((ImageView) activity.findView(R.id.adImg), this.activity.mAdSplashList.get(this.activity.num - 1).getSplashBean().getMedium(), R.drawable.splash_medium);
                }

                this.activity.stopTimer();
                this.activity.startTimer(3);
                return;
            }
        }
        // Reached when there is no list and no cached URL, or when the random entry is outside its
        // window. No other entry is tried.
        activity.lunchAPP();
    }
}
