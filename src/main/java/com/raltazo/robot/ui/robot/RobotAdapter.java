/*
 * Renders the device list and builds its default contents. getDefaultData returns four items in a
 * fixed order. Each item is tied to one robot type code, marked selected when that code equals the
 * type stored in RobotSettings, and given a bind flag from the cached session user when one
 * exists. convert fills one row: the labels depend on needTip, the highlight on selected, the bind
 * button's text and state on hasBind, and the visibility of the button and arrow on adaptType. The
 * bind button picks its bind screen by row position, so positions 0 to 3 must match the order
 * built in getDefaultData.
 */
package com.raltazo.robot.ui.robot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.UserSession;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RobotItem;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.bindlarge.BindLargeActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RobotAdapter extends CommonAdapter<RobotItem> {

    Context mContext;
    /**
     * The same list that is passed to the superclass; setRobotSelect clears the selected flags on
     * it.
     */
    List<RobotItem> datas;
    /**
     * When false, a row shows only the item name. When true, it shows the nickname and the name on
     * two labels.
     */
    private boolean needTip;

    public final static int ROBOT_ADAPTER_FRAGMENT = 0;
    public final static int ROBOT_ADAPTER_MINE = 1;

    /**
     * Only the two ROBOT_ADAPTER_ constants are handled in convert. Any other value leaves the
     * button and arrow visibility as the layout or a reused row set them.
     */
    private int adaptType = ROBOT_ADAPTER_FRAGMENT;

    public RobotAdapter(Context context, int layoutId, List<RobotItem> datas, boolean needTip, int adaptType) {
        super(context, layoutId, datas);
        mContext = context;
        this.needTip = needTip;
        this.datas = datas;
        this.adaptType = adaptType;
    }

    /**
     * The order is fixed as ZN322331, ZN322321, ZN322311, ZN22101, and each nickname starts out
     * equal to its name.
     */
    public static List<RobotItem> getDefaultData() {
        List<RobotItem> items = new ArrayList<>();

        RobotItem voiceBox = new RobotItem();
        voiceBox.name = "乐迪益智机器人(儿童音箱)";
        voiceBox.nickname = "乐迪益智机器人(儿童音箱)";
        voiceBox.resouceid = R.drawable.home_icon_choose_voicebox;
        // Exactly one item is selected when the stored type equals one of the four codes, and none
        // is selected when it equals none of them.
        voiceBox.selected = RobotSettings.getRobotType().equals("ZN322331");
        // Bind flags are read only when a cached user exists. Otherwise hasBind keeps RobotItem's
        // default and getUserInfoOrRequestLogin is not called.
        if (UserSession.getCachedUserInfo() != null)
            voiceBox.hasBind = UserSession.getUserInfoOrRequestLogin().isHasSoundBoxBind();
        voiceBox.smallIcon = R.drawable.home_icon_voicebox;

        RobotItem homeItem = new RobotItem();
        homeItem.name = "乐迪益智机器人(家居版)";
        homeItem.nickname = "乐迪益智机器人(家居版)";
        homeItem.resouceid = R.drawable.home_icon_tv_jett;
        homeItem.selected = RobotSettings.getRobotType().equals("ZN322321");
        if (UserSession.getCachedUserInfo() != null)
            homeItem.hasBind = UserSession.getUserInfoOrRequestLogin().isHasSmallHomeBind();
        homeItem.smallIcon = R.drawable.home_top_icon_tv;

        RobotItem smallRobot = new RobotItem();
        smallRobot.name = "乐迪益智机器人";
        smallRobot.nickname = "乐迪益智机器人";
        smallRobot.resouceid = R.drawable.home_icon_small_jett;
        smallRobot.selected = RobotSettings.getRobotType().equals("ZN322311");
        if (UserSession.getCachedUserInfo() != null)
            smallRobot.hasBind = UserSession.getUserInfoOrRequestLogin().isHasSmallBind();
        smallRobot.smallIcon = R.drawable.home_top_icon_intelligence;

        RobotItem largeRobot = new RobotItem();
        largeRobot.name = "乐迪智能陪伴机器人";
        largeRobot.nickname = "乐迪智能陪伴机器人";
        largeRobot.resouceid = R.drawable.home_icon_large_jett;
        largeRobot.selected = RobotSettings.getRobotType().equals("ZN22101");
        if (UserSession.getCachedUserInfo() != null)
            largeRobot.hasBind = UserSession.getUserInfoOrRequestLogin().isHasLargeBind();
        largeRobot.smallIcon = R.drawable.home_top_icon_heart;

        items.add(voiceBox);
        items.add(homeItem);
        items.add(smallRobot);
        items.add(largeRobot);

        return items;
    }

    @Override
    protected void convert(ViewHolder holder2, RobotItem robotItem, final int position) {

        // Without tips, the nickname label shows the name rather than the nickname, and the name
        // label is hidden.
        if (!needTip) {
            TextView robot_nickname_tv = holder2.getView(R.id.robot_nickname_tv);
            TextView robot_name_tv = holder2.getView(R.id.robot_name_tv);
            robot_nickname_tv.setText(robotItem.name);
            robot_name_tv.setVisibility(View.GONE);
        } else {
            holder2.setText(R.id.robot_nickname_tv, robotItem.nickname);
            holder2.setText(R.id.robot_name_tv, robotItem.name);
        }

        // Rows can be reused by the list view, so each setting below covers both states (visible
        // or gone, enabled or disabled, both colours) instead of setting only one.
        holder2.setBackgroundRes(R.id.large_ld_iv, robotItem.resouceid);
        ImageView select_iv = holder2.getView(R.id.select_iv);
        select_iv.setVisibility(robotItem.selected ? View.VISIBLE : View.GONE);
        if (robotItem.selected) {
            ((TextView) holder2.getView(R.id.robot_nickname_tv)).setTextColor(mContext.getResources().getColor(R.color.app_base_color));
        } else {
            ((TextView) holder2.getView(R.id.robot_nickname_tv)).setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // A bound device's button is disabled, so the click listener below only fires on unbound
        // rows.
        holder2.getView(R.id.btn_bind).setEnabled(!robotItem.hasBind);
        if (robotItem.hasBind) {
            ((TextView) holder2.getView(R.id.btn_bind)).setText("已绑定");
            ((TextView) holder2.getView(R.id.btn_bind)).setTextColor(Color.parseColor("#B4B3B8"));
        } else {
            ((TextView) holder2.getView(R.id.btn_bind)).setText("去绑定");
            ((TextView) holder2.getView(R.id.btn_bind)).setTextColor(Color.parseColor("#676F7B"));
        }

        holder2.getView(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;

                // The position picks the screen and type. Position 0 opens the sound-box bind
                // screen with ZN322331, 1 and 2 open the tips screen with ZN322321 and ZN322311,
                // and 3 opens the large bind screen with no extra. Any other position does
                // nothing.
                if (position == 0) {
                    intent = new Intent(mContext, BindSoundBoxActivity.class);
                    intent.putExtra("robot_type", "ZN322331");

                } else if (position == 1) {
                    intent = new Intent(mContext, BindTipsActivity.class);
                    intent.putExtra("robot_type", "ZN322321");
                } else if (position == 2) {
                    intent = new Intent(mContext, BindTipsActivity.class);
                    intent.putExtra("robot_type", "ZN322311");
                } else if (position == 3) {
                    intent = new Intent(mContext, BindLargeActivity.class);
                } else {
                    return;
                }
                mContext.startActivity(intent);
            }
        });

        // In the fragment mode every row shows the bind button. In the mine mode a bound row shows
        // an arrow instead, and the row tap handles it.
        switch (adaptType) {
            case ROBOT_ADAPTER_FRAGMENT:
                holder2.getView(R.id.btn_bind).setVisibility(View.VISIBLE);
                holder2.getView(R.id.arrowImg).setVisibility(View.GONE);
                break;
            case ROBOT_ADAPTER_MINE:
                if (robotItem.hasBind) {
                    holder2.getView(R.id.btn_bind).setVisibility(View.GONE);
                    holder2.getView(R.id.arrowImg).setVisibility(View.VISIBLE);
                } else {
                    holder2.getView(R.id.btn_bind).setVisibility(View.VISIBLE);
                    holder2.getView(R.id.arrowImg).setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Clears the selected flag on every item in the adapter's list and stores the new type in
     * RobotSettings. No item is marked selected again here, and redrawing the rows is left to the
     * caller.
     */
    public void setRobotSelect(String robotName) {
        for (RobotItem item : datas) {
            item.selected = false;
        }
        RobotSettings.setRobotType(robotName);
    }

}
