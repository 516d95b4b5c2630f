/*
 * Lets the user pick an avatar photo for a baby profile and then bind a device to that baby. The
 * scanned code and the baby info arrive as intent extras. Photo picking and upload run through
 * SelectImageComponet, which reports back through uploadSuccess or uploadFail. Only a successful
 * upload enables the start button, and tapping it asks the presenter to bind; the bind callback
 * then calls bindSuccess, bindFail or OTTFail, each of which leaves this screen for another.
 */
package com.raltazo.robot.ui.baby.avatar;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.bzcomponent.entity.UploadState;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.ui.baby.SelectImageComponet;
import com.raltazo.robot.ui.baby.add.AddBabyActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.view.ConfirmDialog;

import de.greenrobot.event.EventBus;

public class BabyAvatarActivity extends UI implements SelectImageComponet.UploadCallback, AvatarContract.View2 {
    /**
     * Intent extra keys; bindFail also reuses QRCODE when it hands the code to the add-baby
     * screen.
     */
    public final static String QRCODE = "qrcode";
    public final static String BABY = "baby";

    @Bind(R.id.defalut_iv)
    ImageView defalutIv;
    @Bind(R.id.btn_star_use)
    Button btnStarUse;
    @Bind(R.id.baby_name)
    TextView tvBabyName;
    @Bind(R.id.option_iv)
    ImageView optionIv;

    SelectImageComponet selectImageComponet;

    QrCode qrCode;
    CreateBabyInfo createBabyInfo;
    AlertDialog mSelectDialog;
    AvatarPresenter avatarPresenter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_baby_avatar;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "宝贝头像";
        setToolBar(R.id.toolbar, itemInfo);
        // Start stays disabled until an upload succeeds, so a bind cannot be sent before an avatar
        // exists.
        btnStarUse.setEnabled(false);
        selectImageComponet = new SelectImageComponet(this, this);
        // Both extras are required: createBabyInfo is dereferenced just below, and both objects
        // are passed to bindDevice later.
        qrCode = (QrCode) getIntent().getSerializableExtra(QRCODE);
        createBabyInfo = (CreateBabyInfo) getIntent().getSerializableExtra(BABY);
        tvBabyName.setText("为" + createBabyInfo.getName() + "添加一个头像");
        avatarPresenter = new AvatarPresenter(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the image component, which matches it against its own
        // requests.
        selectImageComponet.hanldeResultCode(requestCode, resultCode, data);
    }

    @Override
    public void uploadFail(String msg) {
        hiddenLoading();
        // Falls back to a fixed message when the upload reports none.
        ToastUtils.show(msg == null ? "上传头像失败" : msg);
    }

    @Override
    public void uploadSuccess(UploadState state) {
        // Shows the uploaded medium-size image in the circle, with the default drawable as
        // placeholder, and hides the option icon over it.
        ImageLoaderFactory.getInstance().loadCircleImage(defalutIv, R.drawable.default_image, state.getMedium());
        optionIv.setVisibility(View.INVISIBLE);
        btnStarUse.setEnabled(true);
        hiddenLoading();
    }

    @OnClick(R.id.defalut_iv)
    public void onDefaultImageClick() {
        selectImageComponet.takePhoto();
    }

    @OnClick(R.id.btn_star_use)
    public void onStartUse() {
        // The third argument fills bindDevice's userToken parameter with the robot type setting.
        avatarPresenter.bindDevice(qrCode, createBabyInfo, RobotSettings.getRobotType());
    }

    @Override
    public void OTTFail() {
        // Posts a user refresh first, then asks the user to retry; on confirm it returns to the
        // bind tips screen, clearing activities above it and passing the robot type.
        EventBus.getDefault().post(new RefreshUserEvent());
        ConfirmDialog.show(this, "二维码失效，请重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(BabyAvatarActivity.this, BindTipsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("robot_type", RobotSettings.getRobotType());
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void bindFail() {
        // When the server cannot find the baby, baby creation starts again with the same scanned
        // code.
        Intent intent = new Intent(this, AddBabyActivity.class);
        intent.putExtra(QRCODE, qrCode);
        startActivity(intent);
        finish();
    }

    @Override
    public void bindSuccess() {
        ToastUtils.show("绑定成功");
        // Listeners refresh user data, then the main screen is brought forward with the activities
        // above it cleared.
        EventBus.getDefault().post(new RefreshUserEvent());
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
