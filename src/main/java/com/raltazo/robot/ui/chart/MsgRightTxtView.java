/*
 * A right-side chat row showing a message's query text, with a spinner and an error icon it can
 * toggle. Each constructor ends in init, which inflates item_msg_right_txt into this layout, keeps
 * the three child views and hides the spinner at first.
 */
package com.raltazo.robot.ui.chart;

import android.content.Context;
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

public class MsgRightTxtView extends LinearLayout {

    public MsgRightTxtView(Context context) {
        super(context);
        init(context);
    }

    public MsgRightTxtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgRightTxtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MsgRightTxtView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private TextView tv_msg;
    private SpinView sv;
    private ImageView iv_error;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_right_txt, this);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        sv = (SpinView) view.findViewById(R.id.sv);
        iv_error = (ImageView) view.findViewById(R.id.iv_error);
        // Hidden at inflation so a row shows no spinner before initAiMsgData or setSending runs.
        sv.setVisibility(GONE);
    }


    /**
     * Clears error and sending before setting the text, so rebinding a reused row drops its old
     * state.
     */
    public void initAiMsgData(AiMessageBean aiMessageBean) {
        setError(false);
        setSending(false);
        setMsg(aiMessageBean.getQuery());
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
