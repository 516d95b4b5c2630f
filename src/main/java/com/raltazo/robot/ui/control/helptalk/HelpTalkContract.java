/*
 * Pairs the callbacks HelpTalkActivity implements with the operations HelpTalkPresenter
 * implements. Presenter calls start requests whose outcomes come back through View2's success and
 * failure methods. getHelpEditText and getSendTextView let the presenter reach the input widgets.
 */
package com.raltazo.robot.ui.control.helptalk;

import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;

import java.util.List;

public interface HelpTalkContract
{
    interface View2 extends BaseView
    {

        void onPushSuccess();

        void onPushFail();

        void onVolumnUpSuccess();

        void onVolumnDownSuccess();

        void onVolumnMuteSuccess();

        void onGetTalkListOk(List<HelpTalk.DataBean> dataBeanList);

        void onGetTalkListFail();

        EditText getHelpEditText();

        TextView getSendTextView();

    }

    interface Presenter
    {
        /**
         * The activity passes a list item's key as target.
         */
        void pushHelpTalk(String userGuid, String robotGuid, String target);

        /**
         * VolumeClickListener passes "up" or "down", and VolumeAdjustCallback treats any value
         * other than "up" as down.
         */
        void adjustVolume(String userGuid, String robotGuid, String volume);

        void mute(String userGuid, String robotGuid);

        void watchInputText();

        void loadTalkList();

    }
}
