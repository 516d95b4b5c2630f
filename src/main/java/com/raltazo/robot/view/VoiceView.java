/*
 * A custom view that shows a start image, switches to a resend image once a voice has been sent,
 * and while isSending is set replaces its background with one of 96 wave frames chosen by
 * mDrawIndex. Both images come from the custom XML attributes read in init. sendVoice marks the
 * view as sent and, unless a send is already running, starts a VoiceSendCountdown with this view,
 * 5000 ms and a 50 ms interval. The measured size comes from the parent's spec, with 200 px used
 * when the spec is unspecified.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;

public class VoiceView extends View {

    /**
     * Read from the startBackground attribute; onMeasure calls into it, so that attribute must be
     * given in XML.
     */
    public BitmapDrawable mStartDrawable;
    public BitmapDrawable mReSendDrawable;
    Context mContext;
    /**
     * Index into image used while isSending is true; it must stay within 0 to 95.
     */
    public int mDrawIndex;

    /**
     * Once true, onDraw shows mReSendDrawable instead of mStartDrawable.
     */
    public boolean hasSend = false;
    /**
     * When true, onDraw draws wave frames and sendVoice starts no new countdown.
     */
    boolean isSending = false;


    /**
     * Wave frames in playback order, indexed by mDrawIndex.
     */
    private int[] image = {
            R.drawable.wave0001, R.drawable.wave0002, R.drawable.wave0003,
            R.drawable.wave0004, R.drawable.wave0005, R.drawable.wave0006,
            R.drawable.wave0007, R.drawable.wave0008, R.drawable.wave0009,
            R.drawable.wave0010, R.drawable.wave0011, R.drawable.wave0012,
            R.drawable.wave0013, R.drawable.wave0014, R.drawable.wave0015,
            R.drawable.wave0016, R.drawable.wave0017, R.drawable.wave0018,
            R.drawable.wave0019, R.drawable.wave0020, R.drawable.wave0021,
            R.drawable.wave0022, R.drawable.wave0023, R.drawable.wave0024,
            R.drawable.wave0025, R.drawable.wave0026, R.drawable.wave0027,
            R.drawable.wave0028, R.drawable.wave0029, R.drawable.wave0030,
            R.drawable.wave0031, R.drawable.wave0032, R.drawable.wave0033,
            R.drawable.wave0034, R.drawable.wave0035, R.drawable.wave0036,
            R.drawable.wave0037, R.drawable.wave0038, R.drawable.wave0039,
            R.drawable.wave0040, R.drawable.wave0041, R.drawable.wave0042,
            R.drawable.wave0043, R.drawable.wave0044, R.drawable.wave0045,
            R.drawable.wave0046, R.drawable.wave0047, R.drawable.wave0048,
            R.drawable.wave0049, R.drawable.wave0050, R.drawable.wave0051,
            R.drawable.wave0052, R.drawable.wave0053, R.drawable.wave0054,
            R.drawable.wave0055, R.drawable.wave0056, R.drawable.wave0057,
            R.drawable.wave0058, R.drawable.wave0059, R.drawable.wave0060,
            R.drawable.wave0061, R.drawable.wave0062, R.drawable.wave0063,
            R.drawable.wave0064, R.drawable.wave0065, R.drawable.wave0066,
            R.drawable.wave0067, R.drawable.wave0068, R.drawable.wave0069,
            R.drawable.wave0070, R.drawable.wave0071, R.drawable.wave0072,
            R.drawable.wave0073, R.drawable.wave0074, R.drawable.wave0075,
            R.drawable.wave0076, R.drawable.wave0077, R.drawable.wave0078,
            R.drawable.wave0079, R.drawable.wave0080, R.drawable.wave0081,
            R.drawable.wave0082, R.drawable.wave0083, R.drawable.wave0084,
            R.drawable.wave0085, R.drawable.wave0086, R.drawable.wave0087,
            R.drawable.wave0088, R.drawable.wave0089, R.drawable.wave0090,
            R.drawable.wave0091, R.drawable.wave0092, R.drawable.wave0093,
            R.drawable.wave0094, R.drawable.wave0095, R.drawable.wave0096

    };

    public VoiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * 读取自定义属性：索引 0 为重发背景，索引 1 为初始背景
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, com.raltazo.robot.R.styleable.VoiceView);
        int count = ta.getIndexCount();
        // Only attributes present in XML are visited; both casts require bitmap drawables and
        // throw ClassCastException otherwise.
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case com.raltazo.robot.R.styleable.VoiceView_resendBackground:
                    mReSendDrawable = (BitmapDrawable) ta.getDrawable(attr);
                    break;
                case com.raltazo.robot.R.styleable.VoiceView_startBackground:
                    mStartDrawable = (BitmapDrawable) ta.getDrawable(attr);
                    // Only the start image is shown right away; the resend image waits for
                    // hasSend.
                    setBackground(mStartDrawable);
                    break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The base image is set first and the wave frame overrides it while sending, so during a
        // send a wave frame is shown whatever hasSend is.
        setBackground(hasSend ? mReSendDrawable : mStartDrawable);
        if (isSending) {
            setBackground(ContextCompat.getDrawable(mContext, image[mDrawIndex]));
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only logs the start image width; it does not affect the measured size.
        LogUtils.log(mStartDrawable.getIntrinsicWidth() + "");
        // With EXACTLY or AT_MOST specs the given size is used, so match_parent at 600 px gives
        // 600; UNSPECIFIED gives 200.
        setMeasuredDimension(
                View.getDefaultSize(200, widthMeasureSpec),
                View.getDefaultSize(200, heightMeasureSpec)
        );
    }

    public void sendVoice() {
        this.hasSend = true;
        // Clears the will-not-draw flag so onDraw runs and the new backgrounds get picked.
        setWillNotDraw(false);
        if (!isSending) {
            // 5000 ms at a 50 ms interval is about 100 ticks, four more than the 96 wave frames.
            new VoiceSendCountdown(this, 5000L, 50L).start();
        }
    }
}
