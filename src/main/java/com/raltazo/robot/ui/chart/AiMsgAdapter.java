/*
 * RecyclerView adapter for a chat-style list of AI messages. Each row inflates one layout with a
 * left block and a right block. The left block is filled from the message and hidden when its
 * reply is empty. The right block shows the baby's avatar and the message. The right timestamp and
 * intent label appear only when the next item in datas falls in a different minute, or on the last
 * item. setUserBean must be called before rows are bound, since binding reads the baby's avatar
 * from userInfo.
 */
package com.raltazo.robot.ui.chart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.utils.DateUtils;

public class AiMsgAdapter extends BaseRecyclerViewAdapter {

    private UserInfo userInfo;

    public void setUserBean(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public AiMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_ai_message, parent, false);
        return new ItemHolder(convertView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Both blocks reuse the same child ids, so each view is looked up inside its own block rather
     * than from the row root.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        View left_view;
        ImageView left_iv_head;
        TextView left_tv_show_time;
        MsgLeftTxtView left_msg_txt;

        ImageView right_iv_head;
        TextView right_intentTx;
        TextView right_tv_show_time;
        MsgRightTxtView right_msg_txt;

        ItemHolder(View view) {
            super(view);

            // The left block is kept as a field because binding toggles its visibility per
            // message; the right block's visibility is never changed.
            left_view = view.findViewById(R.id.ai_msg_left);
            left_iv_head = (ImageView) left_view.findViewById(R.id.iv_head);
            left_tv_show_time = (TextView) left_view.findViewById(R.id.tv_show_time);
            left_msg_txt = (MsgLeftTxtView) left_view.findViewById(R.id.msg_txt);

            View right_view = view.findViewById(R.id.ai_msg_right);
            right_iv_head = (ImageView) right_view.findViewById(R.id.iv_head);
            right_tv_show_time = (TextView) right_view.findViewById(R.id.tv_show_time);
            right_intentTx = (TextView) right_view.findViewById(R.id.intentTx);
            right_msg_txt = (MsgRightTxtView) right_view.findViewById(R.id.msg_txt);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        final ItemHolder holder = (ItemHolder) viewHolder;
        final AiMessageBean mAiMessageBean = (AiMessageBean) datas.get(position);

        //left
        holder.left_view.setVisibility(View.VISIBLE);
        // Visibility is reset on every bind because recycled holders keep the state of the message
        // they showed before.
        holder.left_msg_txt.setVisibility(View.VISIBLE);
        // The left timestamp is always hidden; only the right one ever shows a time.
        holder.left_tv_show_time.setVisibility(View.GONE);
        holder.left_msg_txt.initAiMsgData(mAiMessageBean);
        // A null or empty reply hides the whole left block after it was filled.
        if (android.text.TextUtils.isEmpty(mAiMessageBean.getReply())) {
            holder.left_view.setVisibility(View.GONE);
        }

        //right
        if (userInfo.getBabyInfo() == null || userInfo.getBabyInfo().getAvatar() == null || userInfo.getBabyInfo().getAvatar().getMedium() == null) {
            // A null link anywhere in baby info, avatar or medium URL shows the default image
            // instead of loading one.
            holder.right_iv_head.setImageResource(R.drawable.default_image);
        } else {
            ImageLoaderFactory.getInstance().loadCircleImage(holder.right_iv_head, R.drawable.default_image, userInfo.getBabyInfo().getAvatar().getMedium());
        }
        holder.right_msg_txt.setVisibility(View.VISIBLE);
        holder.right_tv_show_time.setVisibility(View.GONE);
        holder.right_msg_txt.initAiMsgData(mAiMessageBean);

        String date = DateUtils.formatTime(mAiMessageBean.getQueryTime());
        // Each message is compared with the one at position + 1. For example, with 5 items,
        // position 2 checks position 3, and if both query times fall in the same minute, the time
        // and intent label are hidden.
        if (position < getItemCount() - 1) {
            // 用于比较  获取 showDate
            AiMessageBean preAiMessageBean = (AiMessageBean) datas.get(position + 1);
            LogUtils.log("haoran preAiMessageBean.getQueryTime():" + preAiMessageBean.getQueryTime());
            LogUtils.log("haoran mAiMessageBean.getQueryTime():" + mAiMessageBean.getQueryTime());
            if (DateUtils.isSameMinute(preAiMessageBean.getQueryTime(), mAiMessageBean.getQueryTime())) {
                holder.right_tv_show_time.setVisibility(View.GONE);
                holder.right_intentTx.setVisibility(View.GONE);
            } else {
                holder.right_tv_show_time.setVisibility(View.VISIBLE);
                holder.right_tv_show_time.setText(date);

                // The intent label is shown only together with a timestamp, and only when the
                // intent is non-empty.
                if (mAiMessageBean.getIntent() != null && !android.text.TextUtils.isEmpty(mAiMessageBean.getIntent())) {
                    holder.right_intentTx.setVisibility(View.VISIBLE);
                    holder.right_intentTx.setText(mAiMessageBean.getIntent());
                } else {
                    holder.right_intentTx.setVisibility(View.GONE);
                }
            }
        } else {
            // The last item has nothing after it to compare with, so it always shows its time.
            holder.right_tv_show_time.setVisibility(View.VISIBLE);
            holder.right_tv_show_time.setText(date);

            if (mAiMessageBean.getIntent() != null && !android.text.TextUtils.isEmpty(mAiMessageBean.getIntent())) {
                holder.right_intentTx.setVisibility(View.VISIBLE);
                holder.right_intentTx.setText(mAiMessageBean.getIntent());
            } else {
                holder.right_intentTx.setVisibility(View.GONE);
            }
        }
    }
}
