/*
 * Lets the user build a performance stream from action, face and sound items, preview it on the
 * robot and save it. initView reads either a saved stream or a music entry from the intent, fills
 * the three category adapters and wires the drag and delete callbacks; the category buttons swap
 * which adapter the item strip shows. Preview pushes the generated template JSON, and when the
 * robot's STEAM reply reaches onProxySuccess, adjustLayout switches to playback and
 * startAnimationSet runs the timeline, scroll and clock animations. resumSteamIDLE undoes playback
 * when the set ends or is cancelled, on pause, and on an RBT_STOP reply.
 */
package com.raltazo.robot.ui.steam.edit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.intell.commonlib.utils.HandlerUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RefreshSteamListEvent;
import com.raltazo.robot.entity.SteamRaw;
import com.raltazo.robot.im.RobotCommand;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.ui.steam.edit.view.ActionAdapter;
import com.raltazo.robot.ui.steam.edit.view.CustomRecyclerView;
import com.raltazo.robot.ui.steam.edit.view.DargDeleteRelativeLayout;
import com.raltazo.robot.ui.steam.edit.view.DragViewListener;
import com.raltazo.robot.ui.steam.edit.view.FaceAdapter;
import com.raltazo.robot.ui.steam.edit.view.RecyclerViewTouch;
import com.raltazo.robot.ui.steam.edit.view.RecyclerViewTouchCallbacks;
import com.raltazo.robot.ui.steam.edit.view.SoundAdapter;
import com.raltazo.robot.ui.steam.edit.view.SteamEditView;
import com.raltazo.robot.view.ConfirmDialog;
import com.raltazo.robot.view.LoadingDialog;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 表演流编辑页
 */
public class SteamEditActivity extends UI implements SteamEditContract.SteamEditView2,
        DragViewListener.DragCallback, RecyclerViewTouchCallbacks.ItemClickCallback
        , RecyclerViewTouchCallbacks.ItemLongClickCallback, RobotMessageManager.ProxyListener {

    /**
     * Intent extra keys read by initView: one carries a saved stream, the other a music entry. At
     * least one must be present, because initView reads mMusicRaw right after checking them.
     */
    public static final String KEY_DATABEAN = "KEY_DATABEAN";
    public static final String KEY_MUSIC = "KEY_MUSIC";
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.drag_action_iv)
    public ImageView mActionnIv;
    @Bind(R.id.drag_express_iv)
    public ImageView mFaceIv;
    @Bind(R.id.drag_sound_iv)
    public ImageView mSoundIv;

    @Bind(R.id.steam_play_ll)
    public LinearLayout mSteamBarLl;
    @Bind(R.id.steam_progress_tv)
    public TextView mSteamProgressTv;
    @Bind(R.id.steam_progress_total_tv)
    public TextView mSteamTotalTv;
    @Bind(R.id.steam_pause_tv)
    public ImageView mSteamPauseIv;

    @Bind(R.id.timeline)
    public View mTimelineView;//表演流中间线
    @Bind(R.id.hv)
    public HorizontalScrollView horizontalScrollView;

    @Bind(R.id.tv_close)
    ImageView tvClose;
    @Bind(R.id.tv_priveiew)
    TextView tvPriveiew;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.path_menu)
    LinearLayout pathMenu;
    @Bind(R.id.top_rl)
    RelativeLayout topRl;
    @Bind(R.id.recyle_view)
    CustomRecyclerView recyleView;
    @Bind(R.id.steam_view)
    SteamEditView steamView;
    @Bind(R.id.steam_del_iv)
    ImageView steamDelIv;
    @Bind(R.id.delete_rl)
    RelativeLayout deleteRl;
    /**
     * Found again by id in initView, so it is the same view as recyleView. deleteRl and mDeleteRl,
     * and steamView and steamEditView, likewise refer to one view each.
     */
    CustomRecyclerView mRecyclerView;

    DargDeleteRelativeLayout mDeleteRl;


    /**
     * Chooses which adapter getClickSteam reads from. The three category click methods set it
     * together with the adapter they show.
     */
    int mCurrentCategory = SteamEditView.CATEGORY_ACTION;

    ActionAdapter mActionAdapter;
    FaceAdapter mFaceAdapter;
    SoundAdapter mSoundAdapter;
    SteamEditView steamEditView;
    List<SteamRaw> steamRawList;

    /**
     * The running playback set. startAnimationSet replaces it on each preview, and resumSteamIDLE
     * ends it.
     */
    AnimatorSet animatorSet;
    SteamRaw mMusicRaw;
    SteamList.DataBean mSteamDataBean;
    public SteamEditPresenter steamEditPresenter;
    ObjectAnimator rightAnimtor;
    ObjectAnimator lefAnimator;
    ValueAnimator scrollAnimator;

    /**
     * Set by onPlaceHolderOk and not cleared in this class. onClickClose asks for confirmation
     * only while it is true.
     */
    boolean hasEdit;//是否有数据

    //高亮当前选中的分类图标
    private void refreshAdapter(ImageView iv, int backId) {
        // All three icons are reset to their normal image first, so only iv ends up highlighted
        // whichever category was highlighted before.
        mActionnIv.setImageResource(R.drawable.icon_action);
        mFaceIv.setImageResource(R.drawable.icon_face);
        mSoundIv.setImageResource(R.drawable.icon_sound);
        iv.setImageResource(backId);
    }

    private void resumSteamIDLE() {
        // Listeners are removed before end and cancel, since both calls would otherwise fire
        // onAnimationEnd and onAnimationCancel, which call this method again.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.end();
            animatorSet.cancel();
        }
        mActionnIv.setEnabled(true);
        mFaceIv.setEnabled(true);
        mSoundIv.setEnabled(true);

        mTimelineView.setVisibility(View.GONE);
        mSteamBarLl.setVisibility(View.GONE);

        // Restores the editing controls that adjustLayout hid. It also puts the scroll view at 0
        // and the timeline at zero translation, which is where leftPlayAnimation starts on the
        // next preview.
        mRecyclerView.setVisibility(View.VISIBLE);
        horizontalScrollView.clearAnimation();
        horizontalScrollView.scrollTo(0, 0);
        mTimelineView.clearAnimation();
        mTimelineView.setTranslationX(0);

        tvPriveiew.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        mSteamProgressTv.setText("");
        mTitleTv.setText(mMusicRaw.getDesc());
        // Re-enables manual scrolling of the stream, which adjustLayout turned off.
        controlCanTouchScorll(true);

    }

    /**
     * Opens the editor on an existing stream; initView looks up its music entry from the stream's
     * music directive.
     */
    public static void startActivity(Context context, SteamList.DataBean dataBean) {
        Intent intent = new Intent(context, SteamEditActivity.class);
        intent.putExtra(KEY_DATABEAN, dataBean);
        context.startActivity(intent);
    }

    /**
     * Opens the editor for a new stream built on the given music entry.
     */
    public static void startActivity(Context context, SteamRaw mMusicRaw) {
        Intent intent = new Intent(context, SteamEditActivity.class);
        intent.putExtra(KEY_MUSIC, mMusicRaw);
        context.startActivity(intent);
    }

    /**
     * Called when the robot accepts a preview. The total label is filled from the music duration
     * before the animations start. The category buttons are disabled so no new category can be
     * picked during playback.
     */
    public void adjustLayout() {
        mTitleTv.setText(mMusicRaw.getDesc() + "   表演中");
        tvClose.setVisibility(View.GONE);
        tvPriveiew.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mSteamBarLl.setVisibility(View.VISIBLE);
        mTimelineView.setVisibility(View.VISIBLE);
        mSteamTotalTv.setText(steamEditView.getTimeStr(mMusicRaw.getDurition()));
        mActionnIv.setEnabled(false);
        mFaceIv.setEnabled(false);
        mSoundIv.setEnabled(false);

        horizontalScrollView.smoothScrollTo(0, 0);
        controlCanTouchScorll(false);//关闭触摸
        startAnimationSet();

    }

    //控制流的拖动状态
    public void controlCanTouchScorll(final boolean isTouch) {
        // Each call replaces the previous listener. Returning true consumes the touch so the
        // scroll view cannot be dragged by hand; with isTouch true it returns false and scrolling
        // works normally.
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !isTouch;
            }
        });
    }

    /**
     * Maps a strip position to its item in the current category's adapter. It returns null for any
     * other category value, and a position outside that adapter's data list makes get throw.
     */
    public SteamRaw getClickSteam(int position) {
        MultiItemTypeAdapter multiItemTypeAdapter = null;
        if (mCurrentCategory == SteamEditView.CATEGORY_ACTION) {
            multiItemTypeAdapter = mActionAdapter;
        } else if (mCurrentCategory == SteamEditView.CATEGORY_FACE) {
            multiItemTypeAdapter = mFaceAdapter;
        } else if (mCurrentCategory == SteamEditView.CATEGORY_SOUND) {
            multiItemTypeAdapter = mSoundAdapter;
        } else {
            return null;
        }
        return (SteamRaw) multiItemTypeAdapter.getDatas().get(position);
    }


    @Override
    protected int getLayoutView() {
        // The window is made fullscreen as a side step of reporting the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_steam_edit;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // With a saved stream that has a music directive, the music entry is looked up by that
        // directive's title. Without one, a clone of the entry that getByName returns is used and
        // given the stream's name as its description. Preview is enabled from the start for saved
        // streams.
        if (intent.hasExtra(KEY_DATABEAN)) {
            mSteamDataBean = (SteamList.DataBean) intent.getSerializableExtra(KEY_DATABEAN);
            if (mSteamDataBean.getMusicDirectiveBean() != null) {
                mMusicRaw = SteamRepository.getInstance().getByName(mSteamDataBean.getMusicDirectiveBean().getObject().getTitle());
            } else {
                mMusicRaw = SteamRepository.getInstance().getByName("").clone();
                mMusicRaw.setDesc(mSteamDataBean.getName());
            }
            tvPriveiew.setEnabled(true);
        }
        // Checked after the saved-stream extra, so when both are present this music entry wins. An
        // entry with an empty name gets a fixed default description.
        if (intent.hasExtra(KEY_MUSIC)) {
            mMusicRaw = (SteamRaw) intent.getSerializableExtra(KEY_MUSIC);
            if (StringUtils.isEmpty(mMusicRaw.getName())) {
                mMusicRaw.setDesc("我的作品");
            }
        }


        mTitleTv.setText(mMusicRaw.getDesc());
        // The delete area gets its own DragViewListener with this activity as callback, so drops
        // on it reach the same DragCallback methods as drags on the stream view.
        mDeleteRl = (DargDeleteRelativeLayout) findViewById(R.id.delete_rl);
        // DRAG_DELETE tags both the delete area and its icon, so drag handling can tell a drop on
        // delete apart from a drop on a cell.
        SteamEditView.CellHolder delTag = new SteamEditView.CellHolder();
        delTag.viewType = DragViewListener.DRAG_DELETE;
        mDeleteRl.setTag(delTag);
        DragViewListener _dragViewListener = new DragViewListener();
        _dragViewListener.setDragCallBack(this);
        mDeleteRl.setOnDragListener(_dragViewListener);
        steamDelIv.setTag(delTag);


        mRecyclerView = (CustomRecyclerView) findViewById(R.id.recyle_view);
        steamEditView = (SteamEditView) findViewById(R.id.steam_view);
        steamEditView.setDragCallBack(this);
        steamEditView.setmMusicRaw(mMusicRaw);
        // The stream view is sized two units beyond the music duration; a 30 second track gives
        // 32.
        steamEditView.setmDefalutSize(mMusicRaw.getDurition() + 2);

        // One row laid out horizontally, so the item strip scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mActionAdapter = new ActionAdapter(this, R.layout.layout_steam_action_item, SteamRepository.getInstance().getActionList());
        mFaceAdapter = new FaceAdapter(this, R.layout.layout_steam_action_item, SteamRepository.getInstance().getFaceList());
        mSoundAdapter = new SoundAdapter(this, R.layout.layout_steam_action_item, SteamRepository.getInstance().getSoundList());
        // Must follow the adapter creation above: it shows the action adapter and highlights its
        // icon as the starting category.
        onClickAction();
        mRecyclerView.addOnItemTouchListener(new RecyclerViewTouch(this, new SteamItemListener(this)));
        steamEditPresenter = new SteamEditPresenter(this);

        // ApplySteamRunnable is posted to run one second later on the shared handler, after
        // initView has returned.
        HandlerUtils.getInstance().postDelayed(new ApplySteamRunnable(this), 1000);

    }

    /**
     * 时间轴从左侧移动到屏幕中点的动画
     */
    public ObjectAnimator leftPlayAnimation() {

        // The longer screen side is used as the width whichever way the size is reported. The
        // timeline moves from its current translation, 0 after resumSteamIDLE, to half of that
        // side in 3 seconds, for example to 960 px on a 1920 by 1080 screen.
        int horSize = DimenUtils.getScreenWidth() > DimenUtils.getScreenHeight() ? DimenUtils.getScreenWidth() : DimenUtils.getScreenHeight();
        ObjectAnimator lefAnimator = ObjectAnimator.ofFloat(mTimelineView, "translationX", (horSize / 2));
        lefAnimator.setInterpolator(new LinearInterpolator());
        lefAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

            }
        });
        //当从0变到中点的位置
        lefAnimator.setDuration(3 * 1000);

        return lefAnimator;
    }

    @OnClick(R.id.drag_action_iv)
    public void onClickAction() {
        mCurrentCategory = SteamEditView.CATEGORY_ACTION;
        mRecyclerView.swapAdapter(mActionAdapter, false);
        refreshAdapter(mActionnIv, R.drawable.icon_action_h);
    }

    @OnClick(R.id.tv_close)
    public void onClickClose() {
        // Asks for confirmation only once onPlaceHolderOk has marked the stream as edited;
        // otherwise it closes at once. The dialog's listener finishes the activity only when the
        // user confirms.
        if (hasEdit) {
            ConfirmDialog.show(this, "不保存退出吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });

        } else {
            finish();
        }

    }

    @OnClick(R.id.drag_express_iv)
    public void onClickExpress() {
        mCurrentCategory = SteamEditView.CATEGORY_FACE;
        mRecyclerView.swapAdapter(mFaceAdapter, false);
        refreshAdapter(mFaceIv, R.drawable.icon_face_h);
    }


    @OnClick(R.id.tv_priveiew)
    public void onClickPreview() {
        // Registers for the robot's reply before sending, so the STEAM response reaches
        // onProxySuccess and starts playback.
        RobotMessageManager.getInstance().setProxyListener(this);
        String devType = RobotSettings.getRobotType();
        // One particular robot type string is replaced by a fixed other type before the template
        // is generated. Every other type passes through unchanged.
        if (!devType.equals("ZN22101")) {
            devType = RobotSettings.getRobotType();
        } else {
            devType = "ZN322311";
        }
        // The template JSON comes from the stream view, titled with the music description, and is
        // pushed to the default robot account.
        steamEditPresenter.pushSteam(getDefaultRobotAccount(),
                steamEditView.generateTemplateJson(mMusicRaw.getDesc(), devType));
    }

    @OnClick(R.id.tv_save)
    public void onClickSave() {
        // Disabled so a second tap cannot send another request. onPlaceHolderOk or a failed save
        // enables it again.
        tvSave.setEnabled(false);
        String devType = RobotSettings.getRobotType();
        if (!devType.equals("ZN22101")) {
            devType = RobotSettings.getRobotType();
        } else {
            devType = "ZN322311";
        }
        // A new stream, or a saved one without a uuid, is created for the user; a stream with a
        // uuid is updated in place. The presenter answers through onSteamSaveSuccess or
        // onSteamSaveFail.
        if (mSteamDataBean == null) {
            steamEditPresenter.createSteam(getUserGuid(),
                    steamEditView.generateTemplateJson(mMusicRaw.getDesc(), devType));

        } else {
            if (mSteamDataBean == null) {
                return;
            }
            if (mSteamDataBean.getUuid() == null) {
                steamEditPresenter.createSteam(getUserGuid(),
                        steamEditView.generateTemplateJson(mMusicRaw.getDesc(), devType));
            } else {
                steamEditPresenter.updateSteam(getUserGuid(), mSteamDataBean.getUuid(), steamEditView.generateTemplateJson(mMusicRaw.getDesc(), devType));

            }
        }

    }

    @OnClick(R.id.drag_sound_iv)
    public void onClickSound() {
        mCurrentCategory = SteamEditView.CATEGORY_SOUND;
        mRecyclerView.swapAdapter(mSoundAdapter, false);
        refreshAdapter(mSoundIv, R.drawable.icon_sound_h);
    }

    @Override
    public void onDeleteSuccess() {
        // Hides the delete area and brings back the strip that onStarDelete hid. It then marks the
        // stream edited, as any other change does.
        mDeleteRl.setAlpha(0);
        mRecyclerView.setVisibility(View.VISIBLE);
        onPlaceHolderOk();
    }

    @Override
    public void onEnterDragCell(View view, View dragView) {
        // The delete icon shows its hover background while a drag is over it. onExitDragCell
        // restores the red background.
        steamDelIv.setBackgroundResource(R.drawable.selector_steam_hover_bg);
    }

    @Override
    public void onExitDragCell(View view, View dragView) {
        steamDelIv.setBackgroundResource(R.drawable.selector_red_shape_bg);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View childView) {
        ToastUtils.show("onItemClicked");
    }

    @Override
    public boolean onItemLongClicked(RecyclerView recyclerView, int position, View childView) {
        // Returning false reports the long click as not handled.
        return false;
    }

    @Override
    public void onPlaceHolderOk() {
        // Enables save and preview. Save then stays enabled until the next tap on it.
        hasEdit = true;
        tvSave.setEnabled(true);
        tvPriveiew.setEnabled(true);
    }

    //请求成功，控制机器人播放动画
    @Override
    public void onProxySuccess(RobotCommand command, CustomNotification response) {
        // Commands other than STEAM and RBT_STOP are ignored. The loading dialog is dismissed only
        // after the playback layout is in place.
        switch (command) {
            case STEAM:
                adjustLayout();
                LoadingDialog.dismiss();
                break;
            case RBT_STOP:
                resumSteamIDLE();
                break;
        }
    }

    @Override
    public void onStarDelete() {
        // Swaps the item strip for the delete area while a drag is in progress; onDeleteSuccess
        // swaps them back.
        mRecyclerView.setVisibility(View.GONE);
        mDeleteRl.setVisibility(View.VISIBLE);
        mDeleteRl.setAlpha(1);
        steamDelIv.setBackgroundResource(R.drawable.selector_red_shape_bg);
    }

    //停止表演流
    @OnClick(R.id.steam_pause_tv)
    public void onSteamPauseClick() {
        // The stop is sent and the layout is reset immediately, without waiting for the RBT_STOP
        // reply, which resets it a second time when it arrives.
        RobotMessageManager.getInstance().sendStop();
        resumSteamIDLE();
    }


    @Override
    public void onSteamSaveSuccess() {
        ToastUtils.show("保存成功");
        // Posts a refresh event so subscribed list screens can reload, then closes the editor.
        EventBus.getDefault().post(new RefreshSteamListEvent());
        finish();
    }

    @Override
    public void onSteamSaveFail() {
        // Re-enables the button that onClickSave disabled, so the user can retry.
        tvSave.setEnabled(true);
    }

    /**
     * 时间轴从屏幕中点移动到右侧的动画
     */
    public ObjectAnimator rightPlayAnimation() {

        // Uses the same width rule as leftPlayAnimation. The timeline moves from its current
        // position, the midpoint left by the first stage, to the full width in 3 seconds.
        int horSize = DimenUtils.getScreenWidth() > DimenUtils.getScreenHeight() ? DimenUtils.getScreenWidth() : DimenUtils.getScreenHeight();

        ObjectAnimator rightAnimtor = ObjectAnimator.ofFloat(mTimelineView, "translationX", horSize);
        rightAnimtor.setInterpolator(new LinearInterpolator());
        rightAnimtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

            }
        });
        //从中点到结束点的位置
        rightAnimtor.setDuration(3 * 1000);
        return rightAnimtor;
    }

    public ValueAnimator scorllSteam() {
        int horSize = DimenUtils.getScreenWidth() > DimenUtils.getScreenHeight() ? DimenUtils.getScreenWidth() : DimenUtils.getScreenHeight();
        //做动画的区间
        ValueAnimator animator = ValueAnimator.ofInt(horizontalScrollView.getChildAt(0).getMeasuredWidth() - horSize);
        // The duration is the music length minus the 6 seconds taken by the two timeline stages,
        // so a 30 second track scrolls for 24 seconds. The track must last at least 6 seconds,
        // since setDuration rejects a negative value.
        animator.setDuration((mMusicRaw.getDurition()) * 1000 - 6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LogUtils.debug("onAnimationUpdate,time=" + valueAnimator.getCurrentPlayTime() + ",value=" + valueAnimator.getAnimatedValue());
                long time = valueAnimator.getCurrentPlayTime();
                // Each frame scrolls to the animated value, so the content slides under the
                // timeline while it stays at the midpoint.
                horizontalScrollView.smoothScrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
            }
        });
        return animator;
    }


    //串行开始时间轴游移动画
    public void startAnimationSet() {
        // A new set is built on each preview; the field lets resumSteamIDLE stop it.
        animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both end and cancel restore the editing layout. resumSteamIDLE removes these
                // listeners first, so its own end and cancel calls do not loop back here.
                resumSteamIDLE();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resumSteamIDLE();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        // The three stages run one after another: 3 s to the midpoint, the music duration minus 6
        // s of scrolling, then 3 s to the right edge. Together they last the music duration, for
        // example 3 + 24 + 3 = 30 s. timeAnimation is added with no ordering, so it starts with
        // the set and runs the same 30 s.
        animatorSet.playSequentially(this.leftPlayAnimation(), scorllSteam(), this.rightPlayAnimation());
        animatorSet.playTogether(timeAnimation());
        animatorSet.start();
    }

    public ValueAnimator timeAnimation() {
        //数字每秒增加
        ValueAnimator animator = ValueAnimator.ofInt(mMusicRaw.getDurition());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mSteamProgressTv.setText(steamEditView.getTimeStr((Integer) valueAnimator.getAnimatedValue()));
                int time = mMusicRaw.getDurition() - (Integer) valueAnimator.getAnimatedValue();
                mSteamTotalTv.setText("-" + steamEditView.getTimeStr(time));
            }
        });
        animator.setDuration(mMusicRaw.getDurition() * 1000);
        return animator;
    }
}
