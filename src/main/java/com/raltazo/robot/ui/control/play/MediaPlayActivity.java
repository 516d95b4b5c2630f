/*
 * Hosts three content tabs, a floating volume control and a play-action setting for the current
 * robot. initView reads the need_bind extra and the robot type, sets up the right toolbar button
 * and any bind prompt, then creates the presenter and the tab fragments and shows the story tab. A
 * tab click restyles the tabs through changeState and swaps the fragment. A floating-button click
 * builds a FloatingCallback, and the presenter's requests report back through the onVolumn
 * methods. The play-action dialog reads and writes the need_action preference and pushes it to
 * RobotMessageManager.
 */
package com.raltazo.robot.ui.control.play;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.bindlarge.BindLargeActivity;
import com.raltazo.robot.ui.control.play.more.MoreFragment;
import com.raltazo.robot.ui.control.play.song.SongFragment;
import com.raltazo.robot.ui.control.play.story.StoryFragment;
import com.example.zhouwei.library.CustomPopWindow;

public class MediaPlayActivity extends UI implements MediaPlayContract.View2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.iv_floating)
    ImageView floatingIv;
     /**
      * Holds the robot serial number only when no bind is pending; otherwise it stays null.
      */
     String nickNameAccount;

    /**
     * Assigned in initView; FloatingCallback reads this field directly on each volume press.
     */
    MediaPlayPresenter mMediaPlayPresenter;

    @Bind(R.id.story_iv)
    TextView storyIv;
    @Bind(R.id.song_iv)
    TextView songIv;
    @Bind(R.id.more_iv)
    TextView moreIv;
    @Bind(R.id.right_tv)
    TextView tvRight;

    /**
     * Each fragment is created once in initView, and every switch to its tab reuses that instance.
     */
    TFragment mStoryFragment, mSongFragment, mMoreFragment;

    CustomPopWindow mPopupWindow;
    AlertDialog mAlertDialog;
    /**
     * Reloaded from the need_action preference each time the dialog opens, then updated by the
     * dialog's switch.
     */
    boolean needAction = false;
    public static final String VOLUME_UP = "up";
    public static final String VOLUME_DOWN = "down";
    /**
     * Set when the launching intent carries need_bind=true. A bind prompt then opens and the
     * serial number is not read in initView.
     */
    private boolean needBind = false;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_media_play;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "乐点播";
        setToolBar(R.id.toolbar, item);
        Intent intent;
        if (getIntent().getBooleanExtra("need_bind", false)) {
            needBind = true;
        }
        // Robot types ZN322321 and ZN322311 get an enabled settings-icon button with its text
        // cleared, and they bind through BindTipsActivity with the type passed as an extra. Any
        // other type hides the button and binds through BindLargeActivity with no extra.
        if (RobotSettings.getRobotType().equals("ZN322321")) {
            tvRight.setEnabled(true);
            tvRight.setText("");
            tvRight.setBackground(getResources().getDrawable(R.drawable.icon_setting));
            if (needBind) {
                intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type", "ZN322321");
                showBindTip(this, intent);
            }
        } else if (RobotSettings.getRobotType().equals("ZN322311")) {
            tvRight.setEnabled(true);
            tvRight.setText("");
            tvRight.setBackground(getResources().getDrawable(R.drawable.icon_setting));
            if (needBind) {
                intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type", "ZN322311");
                showBindTip(this, intent);
            }
        } else {
            tvRight.setVisibility(View.GONE);
            if (needBind) {
                intent = new Intent(this, BindLargeActivity.class);
                showBindTip(this, intent);
            }
        }
        // Skipping this when a bind is pending does not affect the volume control, which reads the
        // serial number again at click time.
        if (!needBind) {
            nickNameAccount = getRobotSerialNo();
        }

        // The presenter takes this activity as its view, so successful volume requests come back
        // to the onVolumn methods below.
        mMediaPlayPresenter = new MediaPlayPresenter(this);
        mStoryFragment = StoryFragment.newInstance();
        mSongFragment = SongFragment.newInstance();
        mMoreFragment = MoreFragment.newInstance();

        // Only the story fragment is added at start, which matches the tab that changeState
        // highlights. The other two are shown through switchContent when their tabs are clicked.
        addFragment(mStoryFragment);
        changeState(storyIv);
    }

    @Override
    public void onVolumnUpSuccess() {
        ToastUtils.showWithIcon("音量已增加", R.drawable.volume_add);
    }

    @Override
    public void onVolumnDownSuccess() {
        ToastUtils.showWithIcon("音量已减小", R.drawable.volume_less);
    }

    @Override
    public void onVolumnMuteSuccess() {
        ToastUtils.show("已静音");
    }

    @OnClick(R.id.story_iv)
    public void onTabStoryClick() {
        changeState(storyIv);
        switchContent(mStoryFragment);
    }

    @OnClick(R.id.song_iv)
    public void onTabSongClick() {
        changeState(songIv);
        switchContent(mSongFragment);
    }

    @OnClick(R.id.more_iv)
    public void onTabMoreTvClick() {
        changeState(moreIv);
        switchContent(mMoreFragment);
    }

    /**
     * Resetting all three tabs to the small background before enlarging the chosen one leaves
     * exactly one tab looking selected, whichever tab was selected before.
     */
    private void changeState(TextView textView) {
        songIv.setBackgroundResource(R.drawable.dianbo_small);
        moreIv.setBackgroundResource(R.drawable.dianbo_small);
        storyIv.setBackgroundResource(R.drawable.dianbo_small);
        textView.setBackgroundResource(R.drawable.dianbo_large);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();

        return super.onTouchEvent(event);
    }

    @OnClick(R.id.iv_floating)
    public void floatingBtnClick() {
        // Both values are read at each click rather than taken from nickNameAccount, so they are
        // filled even when initView skipped the serial number. Each click builds a new
        // FloatingCallback.
        String userGuid = getUserGuid();
        String accountToken = getRobotSerialNo();
        addFloatingButtonClick(floatingIv, new FloatingCallback(this, userGuid, accountToken));
    }

    /**
     * Fired by the dialog's switch. The choice goes to RobotMessageManager and is saved under
     * need_action, so the next dialog opens in the same state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        needAction = isChecked;
        RobotMessageManager.getInstance().setNeedAction(needAction);
        PreferenceUtils.put("need_action", needAction);
    }

    /**
     * Only the dialog's cancel button is given this listener, so each click dismisses the dialog
     * stored by onPlayActionClick.
     */
    @Override
    public void onClick(View v) {
        mAlertDialog.dismiss();
    }

    @OnClick(R.id.right_tv)
    public void onPlayActionClick() {
        // Read with a false default, so the switch shows off until the user first changes it.
        needAction = (boolean) PreferenceUtils.get("need_action", false);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_play_action, null);
        Button button = (Button) v.findViewById(R.id.bt_cancel);
        SwitchCompat switchCompat = (SwitchCompat) v.findViewById(R.id.switch_play_action);
        switchCompat.setChecked(needAction);
        switchCompat.setOnCheckedChangeListener(this);
        button.setOnClickListener(this);
        // Kept so that the cancel click can dismiss it; each opening replaces the reference.
        mAlertDialog = DialogHelper.showDialog(this, v, Gravity.TOP);
    }
}
