/*
 * A left-side chat row showing a message's reply text, with a spinner and an error icon it can
 * toggle. Each constructor ends in init, which inflates item_msg_left_txt into this layout and
 * keeps the three child views; the setters then only change text or visibility.
 */
package com.raltazo.robot.ui.chart;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.bzcomponent.entity.AiMessageBean;
import com.raltazo.robot.view.SpinView;

public class MsgLeftTxtView extends LinearLayout {
    public MsgLeftTxtView(Context context) {
        super(context);
        init(context);
    }

    public MsgLeftTxtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgLeftTxtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MsgLeftTxtView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private SpinView sv;

    private TextView tv_msg;

    private ImageView iv_error;

    private void init(Context context) {
        // Passing this as root attaches the inflated content directly to the row, so findViewById
        // on the returned view finds the children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_left_txt, this);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        sv = (SpinView) view.findViewById(R.id.sv);
        iv_error = (ImageView) view.findViewById(R.id.iv_error);
    }

    /**
     * Resets the error and sending states on each bind, so a reused row shows none of its previous
     * message's state.
     */
    public void initAiMsgData(AiMessageBean aiMessageBean){
        setMsg(aiMessageBean.getReply());
        setError(false);
        setSending(false);
    }

    public void setError(boolean b) {
        iv_error.setVisibility(b ? VISIBLE : GONE);
    }

    public void setMsg(String msg) {
        tv_msg.setText(msg);
    }

    public void setSending(boolean b) {
        sv.setVisibility(b ? VISIBLE : GONE);
    }

}
