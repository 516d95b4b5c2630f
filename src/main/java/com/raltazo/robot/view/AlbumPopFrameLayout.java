/*
 * Shows a collapsible panel of playback controls and sends each button press as a command to the
 * account returned by getDefaultRobotAccount. Every press goes through playControl. It builds a
 * DemandTemplate carrying one of the action codes, sets isPostData and posts the template through
 * NotificationHelper with a DemandPostCallback, showing a loading dialog meanwhile. The arrow
 * toggle flips the expanded state, animates the arrow and restarts a 35 ms timer that runs
 * AlbumPopAnimTask. setAlbumData supplies a fallback list, album id, title and cover, while
 * updateAlbum prefers the shared values held by the AlbumDataManager singleton.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UserSession;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.AlbumDataManager;
import com.raltazo.robot.entity.DemandTemplate;
import com.raltazo.robot.im.notification.NotificationHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AlbumPopFrameLayout extends FrameLayout {

    /**
     * Action codes sent as the template's action; START sends a full play request, while the
     * others send the code alone, with VOLUME adding a direction.
     */
    public final String START = "100";
    public final String PAUSE = "402"; //暂停
    public final String NEXT = "403"; //下一曲
    public final String BACK = "404"; //上一曲
    public final String VOLUME = "103"; //音量
    private static final int UPDATE_PARMAS = 110;
    private static final int ITEM_UP = 111;
    private static final int ITEM_DOWN = 112;

    Handler handler;
    ViewGroup.LayoutParams params;
    Context mContext;

    /**
     * Filled by setAlbumData; playControl(START) and updateAlbum read the item at index 1, so the
     * list needs at least two items when they use it.
     */
    List<MediaList.DataBean> dataBeanList = null;
    String mCurrentAlbumId;

    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    String mAlbumTitle = "";
    String mAlbumUrl = "";

    /**
     * Becomes true when playControl sends a command; read through get_isPostData.
     */
    boolean isPostData = false;

    public AlbumPopFrameLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AlbumPopFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * Looks up the robot data for the configured robot type in the current user info and returns
     * its nim accid, or null when that type has none.
     */
    public String getDefaultRobotAccount() {
        String robotType = RobotSettings.getRobotType();
        UserInfo.BabiesBean.DataBeanX.RobotsBean.DataBean robotData = UserSession.getUserInfoOrRequestLogin().getRobotData(robotType);
        if (robotData != null) {
            String robotAccount = robotData.getNim().getAccid();
            return robotAccount;
        }
        return null;
    }

    public boolean get_isPostData() {
        return isPostData;
    }


    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.album_pop_framelayout, this, true);
        // Read once here while the view is being constructed; the handler later applies this same
        // object.
        params = getLayoutParams();
        findViewById(R.id.toggleFl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow turns 180 degrees about its centre, clockwise if the toggle was
                // checked before the click and counter-clockwise otherwise. With fillAfter false
                // it snaps back after 300 ms, and the end listener then swaps in the icon for the
                // new state.
                Animation anim = null;
                if (((ToggleButton) findViewById(R.id.arrowToggle)).isChecked()) {
                    anim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    anim = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                }
                anim.setFillAfter(false);
                anim.setDuration(300);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Runs after the checked state below has been flipped, so it shows the
                        // icon for the new state.
                        if (((ToggleButton) findViewById(R.id.arrowToggle)).isChecked()) {
                            // 展开页面
                            findViewById(R.id.arrowToggle).setBackground(getResources().getDrawable(R.drawable.statusbar_icon_down));
                        } else {
                            findViewById(R.id.arrowToggle).setBackground(getResources().getDrawable(R.drawable.statusbar_icon_up));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                findViewById(R.id.arrowToggle).startAnimation(anim);

                // Flips the expanded state; expanding also makes the line image and lower panel
                // visible, while collapsing does not hide them here.
                if (((ToggleButton) findViewById(R.id.arrowToggle)).isChecked()) {
                    ((ToggleButton) findViewById(R.id.arrowToggle)).setChecked(false);
                } else {
                    ((ToggleButton) findViewById(R.id.arrowToggle)).setChecked(true);
                    findViewById(R.id.album_line_img).setVisibility(VISIBLE);
                    findViewById(R.id.album_pop_down_rl).setVisibility(VISIBLE);
                }

                boolean status = ((ToggleButton) findViewById(R.id.arrowToggle)).isChecked();
                // The timer is restarted and the new task is handed the new state; the up-arrow
                // next button shows only while collapsed.
                stopTimer();
                startTimer(status);
                if (status) {
                    findViewById(R.id.nextImgUp).setVisibility(INVISIBLE);
                } else {
                    findViewById(R.id.nextImgUp).setVisibility(VISIBLE);
                }
            }
        });
        // back
        findViewById(R.id.backImg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playControl(BACK, false);
            }
        });
        // next
        findViewById(R.id.nextImg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playControl(NEXT, false);
            }
        });
        // next up
        findViewById(R.id.nextImgUp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playControl(NEXT, false);
            }
        });
        // -
        findViewById(R.id.volMinusImg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playControl(VOLUME, false);
            }
        });
        // +
        findViewById(R.id.volPlusImg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playControl(VOLUME, true);
            }
        });
        // pause
        findViewById(R.id.pauseToggle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ToggleButton flips its checked state before calling this listener, so checked
                // means the user just switched to play and START is sent.
                if (((ToggleButton) findViewById(R.id.pauseToggle)).isChecked()) {
                    playControl(START, false);
                } else {
                    playControl(PAUSE, false);
                }
            }
        });

        // On the thread that created the view, UPDATE_PARMAS re-applies the stored params; other
        // message codes are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == UPDATE_PARMAS) {
                    setLayoutParams(params);
                }
            }
        };
        // An empty click listener makes the panel clickable, so taps on its background are
        // consumed instead of reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Builds a template for the action and sends it; when the template ends up with an empty
     * action, nothing is sent, no flag is set and no dialog is shown.
     */
    public void playControl(String action, boolean isAdd) {
        DemandTemplate demandTemplate = new DemandTemplate();
        if (action.equals(START)) {
            // A cached play request is reused as is. Otherwise one is built from
            // demand_template.json using the item at index 1 of dataBeanList and the current album
            // id, then cached in AlbumDataManager for next time. With no list set, nothing is
            // sent.
            if (AlbumDataManager.getInstance().getAlbumData().get_demandTemplate() != null) {
                //直接使用映射好的数据
                demandTemplate = AlbumDataManager.getInstance().getAlbumData().get_demandTemplate();
            } else {
                if (dataBeanList == null) return;
                DemandTemplate demand = NotificationHelper.readObject("demand_template.json", DemandTemplate.class);
                // play_total is one less than the list size: a list of 5 items gives 4.
                demand.getContent().setPlay_total(dataBeanList.size() - 1);
                demand.getContent().setPlay_ctrl("loop");
                DemandTemplate.ContentBean.DataBean dataBean = demand.getContent().getData().get(1);
                dataBean.setSequence(0);
                DemandTemplate.ContentBean.DataBean.ObjectBean objectBean = dataBean.getObject();
                objectBean.setTitle(dataBeanList.get(1).getTitle());
                objectBean.setMedia_url(dataBeanList.get(1).getMedia_url());
                objectBean.setMedia_uuid(dataBeanList.get(1).getUuid());
                // The album id must be numeric text; anything else throws NumberFormatException
                // out of this method.
                objectBean.getAlbum().setId(Integer.valueOf(mCurrentAlbumId));
                AlbumDataManager.getInstance().getAlbumData().set_demandTemplate(demand);
                demandTemplate = demand;
            }
        } else if (action.equals(VOLUME)) {
            demandTemplate.setAction(action);
            DemandTemplate.ContentBean contentBean = null;
            if (isAdd) {
                //+
                contentBean = new DemandTemplate.ContentBean();
                contentBean.set_oper("up");
            } else {
                //-
                contentBean = new DemandTemplate.ContentBean();
                contentBean.set_oper("down");
            }
            demandTemplate.setContent(contentBean);

        } else {
            demandTemplate.setAction(action);
        }
        // The START path never sets an action itself, so its action must come from the cached or
        // JSON template; otherwise this returns without sending.
        if (demandTemplate.getAction() == null || android.text.TextUtils.isEmpty(demandTemplate.getAction())) {
            return;
        }
        isPostData = true;
        // The account is null when the user has no robot data for the configured type.
        NotificationHelper.getInstance().sendRequest(getDefaultRobotAccount(), demandTemplate, new DemandPostCallback(AlbumPopFrameLayout.this, action));
        LoadingDialog.show(mContext);
    }


    public void setAlbumData(List<MediaList.DataBean> dataBeanList, String currentAlbumId, String mAlbumTitle, String mAlbumUrl) {
        this.dataBeanList = dataBeanList;
        this.mCurrentAlbumId = currentAlbumId;
        this.mAlbumTitle = mAlbumTitle;
        this.mAlbumUrl = mAlbumUrl;
    }

    /**
     * java.util.Timer and TimerTask cannot be scheduled again once cancelled, so stopTimer clears
     * both and fresh ones are built each time; the null checks then always pass. The task starts
     * at once and repeats every 35 ms.
     */
    public void startTimer(boolean expandOrHidden) {
        stopTimer();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new AlbumPopAnimTask(AlbumPopFrameLayout.this,expandOrHidden);
        }
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 35);
    }

    /**
     * Cancels the timer thread and the task and clears both fields; does nothing when neither
     * exists.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Refreshes cover, title, track name and play toggle; each value comes from AlbumDataManager
     * when set and non-empty, otherwise from the setAlbumData fallbacks.
     */
    public void updateAlbum() {
        //播放显示
        ImageView mIvAlbum = (ImageView) findViewById(R.id.album_iv_pop);
        LogUtils.info("zhijin AlbumDataManager.getInstance().getAlbumData().isPlaying():" + AlbumDataManager.getInstance().getAlbumData().isPlaying());
        if (AlbumDataManager.getInstance().getAlbumData().getalbumurl() != null && !android.text.TextUtils.isEmpty(AlbumDataManager.getInstance().getAlbumData().getalbumurl())) {
            ImageLoaderFactory.getInstance().loadRoundImage(mIvAlbum, 5,
                    R.drawable.img_jett_default, AlbumDataManager.getInstance().getAlbumData().getalbumurl(), null);
            LogUtils.info("zhijin getalbumurl:" + AlbumDataManager.getInstance().getAlbumData().getalbumurl());
        } else {
            ImageLoaderFactory.getInstance().loadRoundImage(mIvAlbum, 5,
                    R.drawable.img_jett_default, mAlbumUrl, null);
        }

        if (AlbumDataManager.getInstance().getAlbumData().get_album_title() != null && !android.text.TextUtils.isEmpty(AlbumDataManager.getInstance().getAlbumData().get_album_title())) {
            ((TextView) findViewById(R.id.albumType)).setText(AlbumDataManager.getInstance().getAlbumData().get_album_title());
            LogUtils.info("zhijin get_album_title:" + AlbumDataManager.getInstance().getAlbumData().get_album_title());
        } else {
            ((TextView) findViewById(R.id.albumType)).setText(mAlbumTitle);
        }
        // The track name is item 1 of the cached template's data or, without a template, item 1 of
        // dataBeanList, which then must have been set.
        if (AlbumDataManager.getInstance().getAlbumData().get_demandTemplate() != null) {
            ((TextView) findViewById(R.id.albumName)).setText(AlbumDataManager.getInstance().getAlbumData().get_demandTemplate().getContent().getData().get(1).getObject().getTitle());
        } else {
            ((TextView) findViewById(R.id.albumName)).setText(dataBeanList.get(1).getTitle());
        }
        // The pause toggle is checked while playing, matching the meaning of checked in its click
        // listener.
        if (AlbumDataManager.getInstance().getAlbumData().isPlaying()) {
            ((ToggleButton) findViewById(R.id.pauseToggle)).setChecked(true);
        } else {
            ((ToggleButton) findViewById(R.id.pauseToggle)).setChecked(false);
        }
    }
}
