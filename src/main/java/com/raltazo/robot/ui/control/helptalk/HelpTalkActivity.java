/*
 * Shows a grid of ready-made phrases and a free-text box, and makes the robot speak what the user
 * picks or types. initView sets up the adapter over helptalkList, decides from the robot type and
 * the need_bind extra whether to open a bind prompt, then creates HelpTalkPresenter and asks it to
 * load phrases and watch the input. Tapping a phrase either pushes a notification template (three
 * robot types) or calls presenter.pushHelpTalk. Typed text goes through RobotMessageManager, and
 * TtsSendCallback hides the loading indicator afterwards. Volume actions from the floating button
 * reach helpTalkPresenter through VolumeClickListener, so initView must have run first.
 */
package com.raltazo.robot.ui.control.helptalk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.RandomUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;
import com.raltazo.robot.bzcomponent.entity.HelpTalkTemplate;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.view.ExpandGridView;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.im.notification.NotificationHelper;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.bindlarge.BindLargeActivity;
import com.raltazo.robot.view.GridViewHelper;
import com.raltazo.robot.view.LoadingDialog;
import app.net.stats.Analytics;
import app.net.config.ItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpTalkActivity extends UI implements HelpTalkContract.View2, AdapterView.OnItemClickListener
{
    @Bind(R.id.et_help)
    EditText etHelp;

    /**
     * Created in initView and read by VolumeClickListener when a volume action fires.
     */
    HelpTalkPresenter helpTalkPresenter;

    @Bind(R.id.send_tv)
    TextView tvSend;

    @Bind(R.id.talk_gv)
    ExpandGridView talkGv;

    @Bind(R.id.ll_custom_help)
    LinearLayout llCustomHelp;

    @Bind(R.id.iv_floating)
    ImageView floatingIv;

    /**
     * The same list instance is handed to TalkAdapter, so onGetTalkListOk fills it in place and
     * then notifies the adapter.
     */
    List<HelpTalk.DataBean> helptalkList;

    TalkAdapter talkAdapter;

    UserInfo userInfo;

    /**
     * Set in initView, and only when no binding is needed.
     */
    String robotNimAccount;

    /**
     * True only when the launching intent carries need_bind set to true.
     */
    private boolean needBind = false;

    @Override
    protected int getLayoutView()
    {
        return R.layout.activity_help_talk;
    }


    @OnClick(R.id.iv_floating)
    public void floatingBtnClick()
    {
        // The user and robot ids are captured at click time and go into the listener, which passes
        // them to every volume call.
        String userGuid = getUserGuid();
        String robotGuid = getRobotSerialNo();
        addFloatingButtonClick(floatingIv, new VolumeClickListener(this, userGuid, robotGuid));
    }

    @Override
    protected void initView()
    {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "帮我说";
        setToolBar(R.id.toolbar, itemInfo);
        userInfo = getUserInfo();
        helptalkList = new ArrayList<>();
        talkAdapter = new TalkAdapter(this, R.layout.gridview_item_talk, helptalkList);
        talkGv.setAdapter(talkAdapter);
        talkGv.setOnItemClickListener(this);
        Intent intent;
        // A missing extra defaults to false, so no bind prompt is shown.
        if (getIntent().getBooleanExtra("need_bind", false))
        {
            needBind = true;
        }
        // The robot type picks which bind screen the prompt opens. ZN322321 and ZN322311 use
        // BindTipsActivity with the type as an extra, ZN322331 uses BindSoundBoxActivity, and any
        // other type uses BindLargeActivity with no extra.
        if (RobotSettings.getRobotType().equals("ZN322321"))
        {
            if (needBind)
            {
                intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type","ZN322321");
                showBindTip(this,intent);
            }
        } else if (RobotSettings.getRobotType().equals("ZN322311"))
        {
            if (needBind)
            {
                intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type","ZN322311");
                showBindTip(this,intent);
            }
        } else if (RobotSettings.getRobotType().equals("ZN322331"))
        {
            if (needBind)
            {
                intent = new Intent(this, BindSoundBoxActivity.class);
                intent.putExtra("robot_type","ZN322331");
                showBindTip(this,intent);
            }
        } else
        {
            if (needBind)
            {
                intent = new Intent(this, BindLargeActivity.class);
                showBindTip(this,intent);
            }
        }
        // For this type the custom text input row is hidden, so only grid phrases can be sent.
        if (RobotSettings.getRobotType().equals("ZN22101"))
        {
            llCustomHelp.setVisibility(View.GONE);
        }
        if (!needBind)
        {
            robotNimAccount = getRobotSerialNo();
        }
        // The presenter is created after the views and adapter exist, because watchInputText
        // reaches etHelp and tvSend through this view and the list result is appended to
        // helptalkList.
        helpTalkPresenter = new HelpTalkPresenter(this);
        helpTalkPresenter.loadTalkList();
        helpTalkPresenter.watchInputText();

    }


    @Override
    public void onGetTalkListOk(List<HelpTalk.DataBean> talkList)
    {
        // Appends rather than replaces, so a second load would add duplicate items.
        helptalkList.addAll(talkList);
        talkAdapter.notifyDataSetChanged();
        // The expanding grid is resized to its content after the data change so every row is
        // shown.
        GridViewHelper.fitHeightToContent(talkGv);
    }


    @Override
    public void onGetTalkListFail()
    {

    }

    @Override
    public EditText getHelpEditText()
    {
        return etHelp;
    }

    @Override
    public TextView getSendTextView()
    {
        return tvSend;
    }

    @Override
    public void onPushSuccess()
    {
        hiddenLoading();
        ToastUtils.show("推送成功");
    }

    @Override
    public void onPushFail()
    {
        hiddenLoading();
        ToastUtils.show("推送失败");
    }

    @Override
    public void onVolumnUpSuccess()
    {
        ToastUtils.showWithIcon("音量已增加", R.drawable.volume_add);
    }

    @Override
    public void onVolumnDownSuccess()
    {
        ToastUtils.showWithIcon("音量已减小", R.drawable.volume_less);
    }

    @Override
    public void onVolumnMuteSuccess()
    {
        ToastUtils.show("已静音");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Ignores positions outside the list, such as a header or a stale index.
        if (position >= 0 && position < helptalkList.size())
        {
            List<String> expressions = helptalkList.get(position).getExpressions();
            // Picks one of the item's expressions at random as the phrase to speak.
            int randomIndex = RandomUtils.randomInt(expressions.size() - 1);
            if (RobotSettings.getRobotType().equals("ZN322311") || RobotSettings.getRobotType().equals("ZN322321") || RobotSettings.getRobotType().equals("ZN322331"))
            {
                // For these three types, a template is read from tts_template.json and its data
                // entry at index 1 gets the chosen text. The template is then sent to the default
                // robot account, and RobotPushCallback dismisses the LoadingDialog shown here.
                HelpTalkTemplate helpTalkTemplate = NotificationHelper.readObject("tts_template.json", HelpTalkTemplate.class);
                HelpTalkTemplate.ContentBean.DataBean bean = helpTalkTemplate.getContent().getData().get(1);
                bean.getObject().setText(expressions.get(randomIndex));
                LoadingDialog.show(mActivtiy);
                NotificationHelper.getInstance().sendRequest(getDefaultRobotAccount(), helpTalkTemplate, new RobotPushCallback(this));
            } else
            {
                // Other robot types send the item's key rather than the text. The outcome comes
                // back through onPushSuccess or onPushFail.
                helpTalkPresenter.pushHelpTalk(userInfo.getBabyInfo().getGuid(), getRobotSerialNo(), helptalkList.get(position).getKey());
            }

            // Records the tapped item's name on both paths.
            HashMap<String, String> eventData = new HashMap<>();
            eventData.put("帮我说", helptalkList.get(position).getName());
            Analytics.getInstance().onEvent("help_to_say_smjeet", eventData);
        }
    }


    @OnClick(R.id.send_tv)
    public void onSendTTsClick()
    {
        showKeyboard(false);
        String message = etHelp.getText().toString();
        // Empty input sends nothing and shows no loading indicator.
        if (!StringUtils.isEmpty(message))
        {
            RobotMessageManager.getInstance().sendHelpTalk(message);
            showLoading();
            etHelp.setText("");
            // The loading indicator shown above stays up until TtsSendCallback receives the sleep
            // callback.
            RobotMessageManager.getInstance().setSleepCallback(new TtsSendCallback(this));
        }
    }


}
