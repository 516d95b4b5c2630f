/*
 * Builds and displays the device menu grid. A static factory picks one of four fixed option lists
 * by robot id, and each list pairs a drawable selector with an integer id from the constants
 * below. The adapter's convert step sets only each cell's image. The ids say what an option is,
 * while the order of the add calls decides where it appears on screen. Each factory call returns a
 * fresh CopyOnWriteArrayList, so a caller can change its copy without affecting later calls.
 */
package com.raltazo.robot.ui.devices;

import android.content.Context;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.entity.MenuOption;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuAdapter extends CommonAdapter<MenuOption> {
    /**
     * Option ids handed out by the list factories. They are fixed numbers, not positions, so the
     * display order comes from the add calls and not from these values.
     */
    public static final int DEAMND = 0;// 点播
    public static final int HELP_TALK = 1;// 帮助交谈
    public static final int ANTI_ADDICONTION = 2;// 防沉迷
    public static final int LEARN_ENGLISH = 4;// 学英语
    public static final int PARENT = 5;//亲子
    public static final int PLAY_STRATEGY = 6;// 玩法攻略
    public static final int STEAM = 7;
    public static final int NET_FOR_XLD = 8;
    public static final int NET_FOR_DLD = 9;
    public static final int SELL = 10;//销售
    public static final int TV_HELP = 11;//电视助手
    public static final int NET_FOR_SOUND_BOX = 12;
    public static final int NET_FOR_SOUND_BOX_BABYSAY = 13;
    public static final int NET_FOR_SOUND_BOX_MESSAGE = 14;//音箱消息
    public static final int NET_FOR_SOUND_BOX_TV_HELP = 15;//音箱电视助手

    /**
     * The same list that is given to the superclass. convert reads images from it by position, so
     * it must stay aligned with the adapter's data.
     */
    List<MenuOption> menuOptions;
    public MenuAdapter(Context context, int layoutId, List<MenuOption> datas) {
        super(context, layoutId, datas);
        menuOptions = datas;
    }

    /**
     * Maps the robot id to a menu by exact string match. Any other id, including null, falls back
     * to the small menu list. Example: "ZN322331" gives the five-entry sound box list.
     */
    public static List<MenuOption> getDefaultMenuData(String robot_id) {
        if ("ZN22101".equals(robot_id)) {
            return getLargeMenuList();
        } else if ("ZN322321".equals(robot_id)) {
            return getSmallHomeMenuList();
        } else if ("ZN322331".equals(robot_id)) {
            return getSoundBoxMenuList();
        } else
            return getSmallMenuList();
    }

    /**
     * Four entries shown in the order talk, parent, play strategy, then NET_FOR_DLD, which differs
     * from the order in which they are built.
     */
    public static List<MenuOption> getLargeMenuList() {
        List<MenuOption> menuOptions = new CopyOnWriteArrayList<>();
        MenuOption helpTalkOption = new MenuOption();
        helpTalkOption.resouceid = R.drawable.selector_menu_talk;
        helpTalkOption.id = HELP_TALK;
        MenuOption netDldOption = new MenuOption();
        netDldOption.resouceid = R.drawable.selector_menu_net_dld;
        netDldOption.id = NET_FOR_DLD;
        MenuOption parentOption = new MenuOption();
        parentOption.resouceid = R.drawable.selector_menu_parent;
        parentOption.id = PARENT;
        MenuOption playStrategy = new MenuOption();
        playStrategy.resouceid = R.drawable.selector_menu_play;
        playStrategy.id = PLAY_STRATEGY;

        menuOptions.add(helpTalkOption);
        menuOptions.add(parentOption);
        menuOptions.add(playStrategy);
        menuOptions.add(netDldOption);
        return menuOptions;
    }

    /**
     * Shares STEAM, HELP_TALK and NET_FOR_XLD with the small list but ends with TV_HELP instead of
     * ANTI_ADDICONTION.
     */
    public static List<MenuOption> getSmallHomeMenuList() {
        List<MenuOption> menuOptions = new CopyOnWriteArrayList<>();
        MenuOption steamOption = new MenuOption();
        steamOption.resouceid = R.drawable.selector_menu_steam;
        steamOption.id = STEAM;
        MenuOption helpTalkOption = new MenuOption();
        helpTalkOption.resouceid = R.drawable.selector_menu_talk;
        helpTalkOption.id = HELP_TALK;
        MenuOption netXldOption = new MenuOption();
        netXldOption.resouceid = R.drawable.selector_menu_net_xld;
        netXldOption.id = NET_FOR_XLD;
        MenuOption tvHelp = new MenuOption();
        tvHelp.resouceid = R.drawable.selector_menu_tv_help;
        tvHelp.id = TV_HELP;

        menuOptions.add(steamOption);
        menuOptions.add(helpTalkOption);
        menuOptions.add(netXldOption);
        menuOptions.add(tvHelp);
        return menuOptions;
    }

    /**
     * The fallback list for unmatched robot ids: steam, talk, anti-addiction and NET_FOR_XLD, in
     * that order.
     */
    public static List<MenuOption> getSmallMenuList() {
        List<MenuOption> menuOptions = new CopyOnWriteArrayList<>();
        MenuOption steamOption = new MenuOption();
        steamOption.resouceid = R.drawable.selector_menu_steam;
        steamOption.id = STEAM;
        MenuOption helpTalkOption = new MenuOption();
        helpTalkOption.resouceid = R.drawable.selector_menu_talk;
        helpTalkOption.id = HELP_TALK;
        MenuOption antiAddictionOption = new MenuOption();
        antiAddictionOption.resouceid = R.drawable.selector_menu_anti;
        antiAddictionOption.id = ANTI_ADDICONTION;
        MenuOption netXldOption = new MenuOption();
        netXldOption.resouceid = R.drawable.selector_menu_net_xld;
        netXldOption.id = NET_FOR_XLD;


        menuOptions.add(steamOption);
        menuOptions.add(helpTalkOption);
        menuOptions.add(antiAddictionOption);
        menuOptions.add(netXldOption);
        return menuOptions;
    }

    /**
     * Five entries whose variable names do not match their ids. For example, netXldOption carries
     * NET_FOR_SOUND_BOX_BABYSAY and is shown first, while netDldOption carries NET_FOR_SOUND_BOX
     * and is shown third.
     */
    public static List<MenuOption> getSoundBoxMenuList() {
        List<MenuOption> menuOptions = new CopyOnWriteArrayList<>();
        MenuOption netDldOption = new MenuOption();
        netDldOption.resouceid = R.drawable.selector_menu_net_dld;
        netDldOption.id = NET_FOR_SOUND_BOX;
        MenuOption helpTalkOption = new MenuOption();
        helpTalkOption.resouceid = R.drawable.selector_menu_talk;
        helpTalkOption.id = HELP_TALK;
        MenuOption netXldOption = new MenuOption();
        netXldOption.resouceid = R.drawable.selector_menu_baby_say;
        netXldOption.id = NET_FOR_SOUND_BOX_BABYSAY;
        MenuOption messageOption = new MenuOption();
        messageOption.resouceid = R.drawable.selector_menu_soundbox_message;
        messageOption.id = NET_FOR_SOUND_BOX_MESSAGE;
        MenuOption TvOption = new MenuOption();
        TvOption.resouceid = R.drawable.selector_menu_obrrec_help;
        TvOption.id = NET_FOR_SOUND_BOX_TV_HELP;

        menuOptions.add(netXldOption);
        menuOptions.add(helpTalkOption);
        menuOptions.add(netDldOption);
        menuOptions.add(messageOption);
        menuOptions.add(TvOption);
        return menuOptions;
    }


    @Override
    protected void convert(ViewHolder holder, MenuOption menuOption, int POSITION) {
        // Only the iv_menu image is bound; the cell carries nothing else from the option.
        holder.setImageResource(R.id.iv_menu, menuOptions.get(POSITION).resouceid);
    }
}
