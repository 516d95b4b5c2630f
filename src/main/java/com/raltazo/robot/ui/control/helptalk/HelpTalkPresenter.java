/*
 * Turns HelpTalkActivity requests into RobotServiceImpl calls. Each call gets a callback object
 * that holds this presenter and reports back through its view field. loadTalkList's callback runs
 * assignIcons on the fetched list before handing it to the view. watchInputText enables the send
 * button only while the input has text.
 */
package com.raltazo.robot.ui.control.helptalk;

import android.text.Editable;
import android.text.TextWatcher;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;

import java.util.List;

public class HelpTalkPresenter extends BasePresenter<HelpTalkContract.View2> implements HelpTalkContract.Presenter

{


    public HelpTalkPresenter(HelpTalkContract.View2 view)
    {
        super(view);
    }

    // Assigns the local icons to the list items by position
    final List<HelpTalk.DataBean> assignIcons(List<HelpTalk.DataBean> talkList){
        // Not a copy: icons are set on the caller's list, so the returned list and the argument
        // are the same object.
        List<HelpTalk.DataBean> newTalkList = talkList;
        Integer[] iconIdList = new Integer[]{
                R.drawable.icon_bangwoshuo_shuaya1,  //刷牙
                R.drawable.icon_bangwoshuo_shuaya2,
                R.drawable.icon_bangwoshuo_qichuang, //起床
                R.drawable.icon_bangwoshuo_chifan,  //吃饭
                R.drawable.icon_bangwoshuo_wuxiu,  //午休
                R.drawable.icon_bangwoshuo_sleep,  //就寝
                R.drawable.icon_bangwoshuo_xizao, //洗澡
                R.drawable.icon_bangwoshuo_wanju, //玩具
                R.drawable.icon_bangwoshuo_chumen, // 出门
                R.drawable.icon_bangwoshuo_study, //学习
                R.drawable.icon_bangwoshuo_toschool, //上学
                R.drawable.icon_bangwoshuo_heshui // 喝水
        };
        // Only the first min(size, 12) items get an icon. With 15 items, items 12 to 14 keep their
        // existing resource id; with 5 items, only the first five icons are used.
        for(int i=0; i < Math.min(newTalkList.size(), iconIdList.length); i++){
            newTalkList.get(i).setResourceId(iconIdList[i]);
        }
        return newTalkList;
    }




    @Override
    public void pushHelpTalk(String userGuid, String robotGuid, String target)
    {
        // PushStateCallback turns the response into onPushSuccess or onPushFail.
        RobotServiceImpl.getInstance().
                setSpeakerOrder(userGuid, robotGuid, target, new PushStateCallback(this));
    }

    @Override
    public void adjustVolume(String userGuid, String robotGuid, String volume)
    {
        // The volume string also goes to the callback, so success can pick the up or down message.
        RobotServiceImpl.getInstance().setVolume(userGuid, robotGuid,
                volume, new VolumeAdjustCallback(this, volume));
    }

    @Override
    public void mute(String userGuid, String robotGuid)
    {
        // Mute goes through a stopPlayer call.
        RobotServiceImpl.getInstance().stopPlayer(userGuid, robotGuid, new MuteCallback(this));
    }

    @Override
    public void watchInputText()
    {
         // Needs the view's widgets bound already; initView calls this after binding.
         view.getHelpEditText().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                // Any non-empty text enables sending, including spaces only, though onSendTTsClick
                // still checks StringUtils.isEmpty before sending.
                if (s.length() > 0)
                {
                     view.getSendTextView().setEnabled(true);
                } else
                {
                     view.getSendTextView().setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @Override
    public void loadTalkList()
    {
        // TalkListCallback assigns icons and delivers the list to the view.
        RobotServiceImpl.getInstance().getHelpTalk(new TalkListCallback(this));
    }

}
