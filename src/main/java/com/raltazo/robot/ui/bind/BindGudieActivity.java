/*
 * Plays a wake-up video and runs a countdown before letting the user go on to the bind screen. A
 * Timer thread sends a message to the main-thread Handler once a second. Each message lowers count
 * and updates the button text. When count reaches zero the screen switches to WAKE_STATUS, shows
 * the tips text, enables the button and stops the timer. Until then a scan tap is ignored; after
 * that it opens BindTipsActivity with the saved robot type and closes this screen.
 */
package com.raltazo.robot.ui.bind;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import app.net.config.ItemInfo;
import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.utils.VideoPlayHelper;

import java.io.IOException;
import java.util.Timer;

public class BindGudieActivity extends UI {
    @Bind(R.id.prepare_surface_view)
    SurfaceView sv;
    @Bind(R.id.btn_start_scan)
    Button btn_scan;
    @Bind(R.id.imageView_cl)
    View mLayoutSurfaceParent;
    /**
     * Created in initView before the timer starts, because CountdownTask reads it from the timer
     * thread.
     */
    Handler handler;
    @Bind(R.id.bindTipsTx)
    TextView bindTipsTx;
    /**
     * COUNT_STATUS holds while the countdown runs; WAKE_STATUS unlocks the scan button in OnClick.
     */
    private final int COUNT_STATUS = 0;
    private final int WAKE_STATUS = 1;
    private static final int UPDATE_VIDEO_BG = 111;
    private Timer mTimer;
    private int status = COUNT_STATUS;
    /**
     * Starts at 11 because the first tick fires at once: the ticks at 0 to 9 s show 10S down to
     * 1S, and the tick at 10 s brings count to 0 and unlocks the button.
     */
    private int count = 11;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_bind_guide;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "唤醒乐迪";
        setToolBar(R.id.toolbar, item);
        VideoPlayHelper.startVideo(this, sv, mLayoutSurfaceParent, getVideoDescriptorWake());
        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so handleMessage may touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_VIDEO_BG:
                        count--;
                        if (count <= 0) {
                            status = WAKE_STATUS;
                            bindTipsTx.setVisibility(View.VISIBLE);
                            btn_scan.setEnabled(true);
                            btn_scan.setText("前往绑定机器人");
                            // mTimer is cleared after cancel, so a tick already queued takes this
                            // branch again without touching a cancelled timer.
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                        } else {
                            btn_scan.setText(count + "S");
                        }

                        break;

                    default:
                        break;
                }
            }
        };
        mTimer = new Timer();
        // Delay 0 and period 1000 ms: one tick at once, then one a second.
        mTimer.schedule(new CountdownTask(this), 0, 1000);
    }

    /**
     * Returns null when the asset cannot be opened; the value goes to VideoPlayHelper unchanged.
     */
    private AssetFileDescriptor getVideoDescriptorWake() {
        try {
            return getAssets().openFd("wakeup.mp4");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @OnClick({R.id.btn_start_scan, R.id.bindTipsTx})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_scan:
                // A tap during the countdown does nothing.
                if (status == COUNT_STATUS) {
                    return;
                }
                Intent intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type", RobotSettings.getRobotType());
                startActivity(intent);
                // falls through: this screen closes once the bind screen is opened
            case R.id.bindTipsTx:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The video resumes and pauses with the activity's start and pause.
        VideoPlayHelper.resumeVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayHelper.pauseVideo();
    }
}
