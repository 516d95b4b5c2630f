/*
 * Binds a device from a code typed into a PasswordView rather than a scanned QR code. When input
 * finishes, PasswordInputListener stores the code in OTT and asks the server which device it
 * belongs to. OttQueryCallback then fills model, serial_no and qrCode and calls the presenter. The
 * presenter's answer comes back to bindSuccess or bindFail.
 */
package com.raltazo.robot.ui.bind;

import android.content.Intent;

import app.net.config.ItemInfo;
import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.ui.baby.add.AddBabyActivity;
import com.raltazo.robot.view.PasswordView;

import de.greenrobot.event.EventBus;

public class BindSoundBoxActivity extends UI implements BindContract.BindView {
    String robotType;
    QrCode qrCode;
    /**
     * PasswordInputListener writes OTT; OttQueryCallback writes model, serial_no and qrCode and
     * reads robotType and bindPrestenter.
     */
    String serial_no = "";
    String model = "";
    String OTT = "";
    BindPresenterImpl bindPrestenter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_bind_sound_box;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "绑定乐迪";
        setToolBar(R.id.toolbar, item);
        bindPrestenter = new BindPresenterImpl(this);
        // getStringExtra returns null when the launching intent carries no "robot_type" extra.
        robotType = getIntent().getStringExtra("robot_type");

        PasswordView passwordView = (PasswordView) findViewById(R.id.pwd_view);
        passwordView.setOnFinishInput(new PasswordInputListener(this, passwordView));
    }

    @Override
    public void bindSuccess(DeviceBind sList) {

        LogUtils.info("jdoe bindSuccess sList.getModel():" + (sList != null ? sList.getModel() : null));

        // Only a non-empty model replaces the saved robot type; a null result or a blank model
        // keeps the old one.
        if (sList != null && sList.getModel() != null && !sList.getModel().equals(""))
            RobotSettings.setRobotType(sList.getModel());
        ToastUtils.show("绑定成功");
        // Posts a RefreshUserEvent on the default EventBus for any subscriber, then closes the
        // screen.
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    @Override
    public void bindFail() {

        // Hands the qrCode built by OttQueryCallback to AddBabyActivity under the "qrcode" key and
        // closes this screen.
        Intent intent = new Intent(this, AddBabyActivity.class);
        intent.putExtra("qrcode", qrCode);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
