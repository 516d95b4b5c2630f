/*
 * Screen where the user enters a code to bind a robot. A tap on the button asks the presenter to
 * look the robot up by that code. When the lookup succeeds, the presenter calls back
 * getRobotStatusSuccess, which starts the bind and keeps the serial number and ott in qrCode. A
 * bind success shows a toast, posts RefreshUserEvent and closes the screen; a bind failure opens
 * AddBabyActivity carrying qrCode.
 */
package com.raltazo.robot.ui.bind.bindlarge;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import app.net.config.ItemInfo;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.ui.baby.add.AddBabyActivity;

import de.greenrobot.event.EventBus;

/**
 * description： 大绑定
 */
public class BindLargeActivity extends UI implements BindLargeContract.View2 {
    @Bind(R.id.btn_bind_large)
    Button btnBind;
    @Bind(R.id.et_bind_large)
    EditText etBind;

    BindLargePresenter mBindLargePresenter;
    QrCode qrCode;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_bind_large;
    }

    @Override
    protected void initView() {

        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "绑定乐迪";

        super.setToolBar(R.id.toolbar, itemInfo);
        // The presenter is only created here, so onBindLarge relies on initView having run first.
        mBindLargePresenter = new BindLargePresenter(this);
    }


    @OnClick(R.id.btn_bind_large)
    public void onBindLarge() {
        mBindLargePresenter.bindByCode();
    }


    @Override
    public EditText getCode() {
        return etBind;
    }


    //查询机器状态后绑定
    @Override
    public void getRobotStatusSuccess(RobotStatus robotStatus) {
        mBindLargePresenter.bindDevice(getUserInfo(), robotStatus);

        // qrCode holds the same serial and ott so that onBindFail can hand them to
        // AddBabyActivity.
        qrCode = new QrCode();
        qrCode.setOtt(robotStatus.getOtt());
        qrCode.setSerial_no(robotStatus.getSerial_no());
    }

    //绑定成功
    @Override
    public void onBindSuccess() {
        ToastUtils.showToast("绑定成功");
        // Any EventBus subscriber to RefreshUserEvent is notified before this screen closes.
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    @Override
    public void onBindFail() {
        Intent intent = new Intent(this, AddBabyActivity.class);
        intent.putExtra("qrcode",qrCode);
        startActivity(intent);
        finish();
    }
}
