/*
 * ImageView that shows either a looping frame animation as its background or a static play icon,
 * as chosen by switchState. Both paths reload the animation background first, and mCurrentState
 * records which state was applied last.
 */
package com.raltazo.robot.ui.steam.select;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

/**
 * 声音view。
 */
public class VoiceView extends ImageView {
    private AnimationDrawable animationDrawable;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_ANIM = 1;

    public int mCurrentState;

    public VoiceView(Context context) {
        super(context);
    }

    public VoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        // Reloading the background on every call gives a fresh AnimationDrawable, and
        // setOneShot(false) makes it loop.
        setBackgroundResource(R.drawable.anim_voice);
        animationDrawable = (AnimationDrawable) getBackground();
        animationDrawable.setOneShot(false);
    }

    /**
     * 开始播放动画
     */
    private void startAnim() {
        initView();
        mCurrentState = STATE_ANIM;
        if (animationDrawable != null) {
            animationDrawable.start();
            animationDrawable.setVisible(true, true);
        }
        // Clearing the image lets the animated background show through.
        setImageResource(0);
    }

    /**
     * 停止播放动画
     */
    private void stopAnim() {
        initView();
        mCurrentState = STATE_NORMAL;
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.setVisible(false, true);
            // Removing the background leaves only the play icon that is set below.
            setBackgroundResource(0);
        }
        setImageResource(R.drawable.icon_gold_play);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationDrawable != null) {
            // Keeps an existing animation invisible when the view is attached; the field stays
            // null until switchState runs for the first time.
            animationDrawable.setVisible(false, true);
        }
    }

    public void switchState(int stateAnim) {
        if (stateAnim == STATE_ANIM) {
            startAnim();
        } else {
            stopAnim();
        }
    }
}
