/*
 * Device-detail screen: initView reads the robot type from the intent, finds that robot's data in
 * the user info and fills the views with its nickname, a model-based avatar and name, MAC, serial
 * number, activation time, OS version and model. Tapping the device row opens
 * VertifyRobotNameActivity with the current name, and a NameEvent updates both nickname views.
 * Tapping unbind opens a bottom confirmation dialog whose buttons report back to onClick.
 * Confirming asks RobotInfoPresenter to unbind, and unbindOk posts a RefreshUserEvent, shows a
 * toast and closes the screen.
 */
package com.raltazo.robot.ui.robot.robotinfo;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import app.net.config.ItemInfo;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.entity.NameEvent;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.ui.robot.name.VertifyRobotNameActivity;

import de.greenrobot.event.EventBus;

public class RobotInfoActivity extends UI implements RobotInfoContract.View2,View.OnClickListener {
    RobotInfoPresenter mRobotInfoPresenter;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.device_nickname_tv)
    TextView deviceNickNameTv;
    @Bind(R.id.device_name_tv)
    TextView deviceNameTv;
    @Bind(R.id.tv_device)
    TextView tvDevice;
    @Bind(R.id.tv_proname)
    TextView tvProname;
    String robotType;
    @Bind(R.id.tv_pro_type)
    TextView tvProType;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_sys_version)
    TextView tvSysVersion;
    @Bind(R.id.ll_userprotcel)
    LinearLayout llUserprotcel;
    @Bind(R.id.tv_idnumber)
    TextView tvIdnumber;
    @Bind(R.id.user_private)
    LinearLayout userPrivate;
    @Bind(R.id.tv_wifi)
    TextView tvWifi;
    @Bind(R.id.ll_unbuind)
    LinearLayout llUnbuind;

    UserInfo userInfo;

    /**
     * Data of the robot shown here, or null when the user info has none for robotType; the unbind
     * handler checks it before reading the guid and serial number.
     */
    UserInfo.BabiesBean.DataBeanX.RobotsBean.DataBean mDataBean;
    /**
     * Dialog from the latest onUnbindClick, dismissed by either of its buttons.
     */
    AlertDialog alertDialog;
    @Override
    protected int getLayoutView() {
        return R.layout.activiyt_robot_info;
    }

    @Override
    public String getGuid() {
        return getUserGuid();
    }

    /**
     * Returns the device name label, which is not an input, to satisfy the contract.
     */
    @Override
    public TextView getNameEditText() {
        return tvDevice;
    }

    @Override
    public String getSerialNo() {
        return getRobotSerialNo(robotType);
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "设备详情";
        setToolBar(R.id.toolbar, itemInfo);
        robotType = getIntent().getStringExtra("robot_type");
        userInfo = getUserInfo();
        mDataBean = userInfo.getRobotData(robotType);
        // With no data for this type the views stay empty and no presenter is created; onClick
        // handles both of these cases.
        if (mDataBean == null) {
            return;
        }
        deviceNickNameTv.setText(mDataBean.getNickname());
        tvDevice.setText(mDataBean.getNickname());
        // Known model codes pick a matching avatar and display name, and any other type falls
        // through to the last branch.
        if (robotType.equals("ZN322331")){
            ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_choose_voicebox));
            deviceNameTv.setText("乐迪益智机器人(儿童音箱)");
        }else if (robotType.equals("ZN322321")){
            ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_tv_jett));
            deviceNameTv.setText("乐迪益智机器人(家居版)");
        }else if (robotType.equals("ZN322311"))
        {
            ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_small_jett));
            deviceNameTv.setText("乐迪益智机器人");
        }else
        {
            ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_large_jett));
            deviceNameTv.setText("乐迪智能陪伴机器人");
        }
        tvWifi.setText(mDataBean.getWifi_mac());
        tvIdnumber.setText(mDataBean.getSerial_no());
        tvStartDate.setText(mDataBean.getActivate_at());
        tvSysVersion.setText(mDataBean.getOs_version());
        tvProType.setText(mDataBean.getModel());
        // Both the product name label and the type label show the model.
        tvProname.setText(mDataBean.getModel());
        mRobotInfoPresenter = new RobotInfoPresenter(this);
    }

    @OnClick(R.id.ll_device)
    public void onDeviceNameClick() {
        Intent intent = new Intent(this, VertifyRobotNameActivity.class);
        intent.putExtra("robot_type",robotType);
        // Passes the displayed name, which a NameEvent may have changed since initView, so the
        // rename screen compares against what the user sees.
        intent.putExtra(VertifyRobotNameActivity.ORIGIN_NAME, tvDevice.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.ll_unbuind)
    public void onUnbindClick() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_unbind_confirm, null);

        Button confirmBtn = (Button) view.findViewById(R.id.dialog_unbind_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.dialog_unbind_cancel_btn);
        // Both dialog buttons use this activity as their listener, and onClick tells them apart by
        // id.
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        alertDialog = DialogHelper.showDialog(this, view, Gravity.BOTTOM);
    }

    /**
     * EventBus handler for NameEvent, such as the one VertifyRobotNameActivity posts after a
     * rename; it updates both labels that show the nickname.
     */
    public void onEvent(NameEvent event) {
        deviceNickNameTv.setText(event.name);
        tvDevice.setText(event.name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_unbind_btn:
                alertDialog.dismiss();
                // Without robot data the unbind is not sent: a user-info refresh is requested, the
                // data is looked up again for a later attempt, and a failure toast is shown.
                if (mDataBean == null) {
                    EventBus.getDefault().post(new RefreshUserEvent());
                    mDataBean = getUserInfo().getRobotData(robotType);
                    ToastUtils.show("解绑失败");
                    break;
                }
                final String guid = mDataBean.getGuid();
                final String serial_no = mDataBean.getSerial_no();
                // Data reloaded after an early return in initView leaves no presenter yet.
                if (mRobotInfoPresenter == null) {
                    mRobotInfoPresenter = new RobotInfoPresenter(this);
                }
                mRobotInfoPresenter.unbindRobot(guid, serial_no);
                break;
            case R.id.dialog_unbind_cancel_btn:
                alertDialog.dismiss();
                break;

        }
    }

    @Override
    public void unbindOk() {
        EventBus.getDefault().post(new RefreshUserEvent());
        ToastUtils.show("解绑成功");
        finish();

    }

}
