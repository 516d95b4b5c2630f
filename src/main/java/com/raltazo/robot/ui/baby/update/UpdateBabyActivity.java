/*
 * Shows and edits the bound baby's profile: name, birthday with its derived age, gender, relation
 * and avatar. initView copies the user's stored baby data into a fresh BabyInfo and fills in a
 * default birthday and gender. setView then mirrors that data into the views and the mSelect
 * fields. Edits arrive through the sex dialog, BirthdayPickerListener, EventBus events and
 * SelectImageComponet for the avatar. On each pause the presenter calls getBabyInfo, which folds
 * those fields back into mBabyInfo, and the result comes back through updateSuccess or updateFail.
 */
package com.raltazo.robot.ui.baby.update;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;
import com.raltazo.robot.bzcomponent.entity.UploadState;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.common.view.TimePicker;
import com.raltazo.robot.entity.BabyNameEvent;
import com.raltazo.robot.entity.BindOkEvent;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.entity.RelationEvent;
import com.raltazo.robot.ui.baby.SelectImageComponet;
import com.raltazo.robot.ui.baby.name.VertifyBabyNameActivity;
import com.raltazo.robot.ui.baby.relation.RelationActivity;
import com.raltazo.robot.view.CanlenderView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UpdateBabyActivity extends UI implements UpdateBabyContract.View2, View.OnClickListener, SelectImageComponet.UploadCallback {

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_baby_name)
    TextView tvBabyName;
    @Bind(R.id.tv_baby_brithday)
    TextView tvBabyBrithday;
    @Bind(R.id.tv_baby_age)
    TextView tvBabyAge;
    @Bind(R.id.tv_baby_sex)
    TextView tvBabySex;
    @Bind(R.id.tv_relation)
    TextView tvRelation;

    /**
     * Created in initView, and used in onPause to submit the edits.
     */
    UpdateBabyPresenter mUpdatePresenter;
    /**
     * 用户选择的头像
     */
    String mSelectAvatar;
    /**
     * 用户选择的名字
     */
    String mSelectName;
    /**
     * 用户选择的生日
     */
    String mSelectBirthday;
    /**
     * 格式化的出生
     */
    String[] birth;
    /**
     * 用户选择的性别
     */
    String mSelectGender;
    /**
     * 用户选择的关系
     */
    String mSelectRelation;
    CanlenderView canlenderView;

    @OnClick(R.id.ll_avatar)
    public void onAvatarClick() {
        // The component is built in initView with this activity as its UploadCallback, so its
        // result comes back through uploadSuccess or uploadFail.
        selectImageComponet.takePhoto();
    }

    @OnClick(R.id.ll_baby_sex)
    public void onSexOnclick() {
        showKeyboard(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_sex, null);
        Button btBoy = (Button) view.findViewById(R.id.bt_boy);
        Button btGirl = (Button) view.findViewById(R.id.bt_girl);
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        // All three buttons report to this activity's onClick, which tells them apart by id and
        // dismisses mSexAlertDialog.
        btBoy.setOnClickListener(this);
        btGirl.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        mSexAlertDialog = DialogHelper.showDialog(this, view, Gravity.BOTTOM);
    }

    @OnClick(R.id.ll_baby_brithday)
    public void onBirthDayClick() {
        showKeyboard(false);
        TimePicker picker = new TimePicker(UpdateBabyActivity.this);
        Calendar calendar = new GregorianCalendar();
        // birth holds the year, month and day parts of the current birthday, set by setView and
        // BirthdayPickerListener; it is null only before setView has run.
        if (birth != null) {
            int year = Integer.parseInt(birth[0]);
            // Calendar months count from zero, so a month part of "03" becomes 2, which is March.
            // Each part must be numeric, or parseInt throws.
            int month = Integer.parseInt(birth[1]) - 1;
            int day = Integer.parseInt(birth[2]);
            calendar.set(year, month, day);
        } else {
            // Without a birthday the picker opens on the first of January 2014 (month index 0).
            calendar.set(2014, 0, 1);
        }
        picker.showPicker(calendar, new BirthdayPickerListener(this));
    }

    @OnClick(R.id.ll_baby_name)
    public void onNameClick() {
        Intent intent = new Intent(UpdateBabyActivity.this, VertifyBabyNameActivity.class);
        // A changed name comes back as a BabyNameEvent, which onEvent applies.
        intent.putExtra("origin_name", tvBabyName.getText().toString());
        // getBabyInfo first folds the current edits into mBabyInfo, so the other screen gets the
        // latest values.
        intent.putExtra("baby_info", getBabyInfo());
        startActivity(intent);
    }

    @OnClick(R.id.ll_relation)
    public void onRelationClick() {
        Intent intent = new Intent(UpdateBabyActivity.this, RelationActivity.class);
        intent.putExtra("baby_info", getBabyInfo());
        intent.putExtra("relation", mSelectRelation);
        startActivity(intent);
    }


    UserInfo mUserinfo;
    BabyInfo mBabyInfo;
    AlertDialog mSexAlertDialog;
    AlertDialog mBirthdayDialog;
    SelectImageComponet selectImageComponet;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_baby_update;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "宝贝账号";
        setToolBar(R.id.toolbar, itemInfo);
        mUpdatePresenter = new UpdateBabyPresenter(this);
        // mBabyInfo is a new object filled from the stored user data, so edits here change it and
        // not the user's own baby record.
        mUserinfo = getUserInfo();
        mBabyInfo = new BabyInfo();
        setBabyInfo(mBabyInfo, mUserinfo);
        selectImageComponet = new SelectImageComponet(this, this);
        // setView reads mUserinfo for the avatar, so it must come after the assignment above.
        setView(mBabyInfo);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result, whatever its request code, to the image component.
        selectImageComponet.hanldeResultCode(requestCode, resultCode, data);
    }

    /**
     * Copies guid, name, birthday, gender and relation from the stored user info. The avatar here
     * comes from UserInfo itself, while setView shows the baby record's avatar.
     */
    private void setBabyInfo(BabyInfo babyInfo, UserInfo mUserinfo) {
        babyInfo.setGuid(mUserinfo.getBabyInfo().getGuid());
        babyInfo.setAvatar(mUserinfo.getAvatar());
        babyInfo.setName(mUserinfo.getBabyInfo().getName());
        // A null birthday and an empty one both take the default branch.
        if (mUserinfo.getBabyInfo().getDob() != null && !TextUtils.isEmpty(mUserinfo.getBabyInfo().getDob())) {
            LogUtils.log("devuser userInfo.getBabyInfo().getDob():" + mUserinfo.getBabyInfo().getDob());
            babyInfo.setDob(mUserinfo.getBabyInfo().getDob());
        } else {
            // no birthday stored yet: default to today
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The default uses the yyyy-MM-dd form that setView and onBirthDayClick split on "-".
            String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            babyInfo.setDob(time);
            LogUtils.log("devuser time:" + time);
        }
        // Without a stored gender the baby defaults to "male", with the matching readable label.
        if (mUserinfo.getBabyInfo().getGender() != null && !TextUtils.isEmpty(mUserinfo.getBabyInfo().getGender())) {
            babyInfo.setGender(mUserinfo.getBabyInfo().getGender());
            babyInfo.setReadable_gender(mUserinfo.getBabyInfo().getReadable_gender());
        } else {
            babyInfo.setGender("male");
            babyInfo.setReadable_gender("男孩");
        }
        // A fresh CtxBean, so the relation fields are copied rather than shared with the user's
        // record.
        babyInfo.setCtx(new BabyInfo.CtxBean());
        babyInfo.getCtx().setAlias(mUserinfo.getBabyInfo().getCtx().getAlias());
        babyInfo.getCtx().setReadable_relation(mUserinfo.getBabyInfo().getCtx().getReadable_relation());
    }

    private void setView(BabyInfo babyInfo) {
        // Without a baby avatar, mSelectAvatar stays unset and the image view is left as it is.
        if (mUserinfo.getBabyInfo().getAvatar() != null) {
            mSelectAvatar = mUserinfo.getBabyInfo().getAvatar().getMedium();
            ImageLoaderFactory.getInstance().loadCircleImage(ivAvatar, R.drawable.default_image, mSelectAvatar);
        }
        mSelectName = babyInfo.getName();
        tvBabyName.setText(mSelectName);
        mSelectBirthday = babyInfo.getDob();
        tvBabyBrithday.setText(mSelectBirthday);
        birth = mSelectBirthday.split("-");
        // The age text is derived from the birthday string by CanlenderView.calculateDate.
        tvBabyAge.setText(CanlenderView.calculateDate(mSelectBirthday));
        mSelectGender = babyInfo.getGender();
        tvBabySex.setText(babyInfo.getReadable_gender());
        mSelectRelation = babyInfo.getCtx().getAlias();
        // The alias wins; the readable relation is used only when no alias is set.
        if (mSelectRelation == null) {
            mSelectRelation = babyInfo.getCtx().getReadable_relation();
        }
        tvRelation.setText(mSelectRelation);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_boy:
                mSexAlertDialog.dismiss();
                // Picking the gender that is already set leaves the label and its colour
                // untouched.
                if (mSelectGender.equals("male")) {
                    return;
                }
                mSelectGender = "male";
                tvBabySex.setText("男孩");
                tvBabySex.setTextColor(getResources().getColor(R.color.app_front_999));
                break;
            case R.id.bt_girl:
                mSexAlertDialog.dismiss();
                if (mSelectGender.equals("female")) {
                    return;
                }
                mSelectGender = "female";
                tvBabySex.setText("女孩");
                tvBabySex.setTextColor(getResources().getColor(R.color.app_front_999));
                break;
            case R.id.bt_cancel:
                mSexAlertDialog.dismiss();
                break;
        }
    }


    @Override
    public void updateFail() {
        ToastUtils.show("更新失败，请重试");
    }

    @Override
    public void updateSuccess(BabyInfo babyInfo) {
        // Asks other screens to reload the user, then redisplays the returned data. That also
        // resets every mSelect field from the server's copy.
        EventBus.getDefault().post(new RefreshUserEvent());
        setView(babyInfo);
    }


    @Override
    public void uploadSuccess(UploadState avatarInfo) {
        // Only the avatar changes here. getBabyInfo and the presenter do not carry the avatar, so
        // the update on pause leaves it alone.
        mSelectAvatar = avatarInfo.getMedium();
        ImageLoaderFactory.getInstance().loadCircleImage(ivAvatar, R.drawable.default_image, avatarInfo.getMedium());
        EventBus.getDefault().post(new RefreshUserEvent());
    }

    @Override
    public void uploadFail(String msg) {
        ToastUtils.show(msg == null ? "上传头像失败" : msg);
    }


    /**
     * EventBus delivers each event to the public onEvent method whose parameter type matches, but
     * only while this activity is registered with the default bus.
     */
    public void onEvent(BabyNameEvent event) {
        mSelectName = event.name;
        tvBabyName.setText(mSelectName);
    }

    public void onEvent(BindOkEvent event) {
        ToastUtils.show("绑定成功");
    }

    public void onEvent(RelationEvent event) {
        // getBabyInfo later writes this one value to both alias and readable relation.
        mSelectRelation = event.relation;
        tvRelation.setText(mSelectRelation);
    }

    @Override
    public void onPause() {
        // Opening the name or relation screen also pauses this activity, so the current fields are
        // sent before each of those screens appears.
        super.onPause();
        // submit the edited baby info whenever the page is left
        mUpdatePresenter.updateBaby();
    }

    @Override
    public BabyInfo getBabyInfo() {
        // The name is read from the view rather than from mSelectName; setView and onEvent keep
        // the two equal.
        mBabyInfo.setName(tvBabyName.getText().toString());
        mBabyInfo.setDob(mSelectBirthday);
        mBabyInfo.setGender(mSelectGender);
        mBabyInfo.getCtx().setAlias(mSelectRelation);
        // Because both relation fields get the same text, the presenter's alias fallback finds the
        // same value unless that text is null.
        mBabyInfo.getCtx().setReadable_relation(mSelectRelation);
        return mBabyInfo;
    }
}
