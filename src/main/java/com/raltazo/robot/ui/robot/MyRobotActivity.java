/*
 * Lists the user's four device types under a baby profile header, marks which ones are bound,
 * shows stored nicknames, and on a tap opens either a device info screen or the matching bind
 * screen. initView builds the list from RobotAdapter.getDefaultData and then lays the user's bind
 * flags and nicknames over it through setView. A RefreshUserEvent makes RobotPresenter reload user
 * info; its callback calls onUserOk, which redraws the header and rebuilds the list and adapter.
 * setView depends on the list order fixed by getDefaultData, while onItemClick matches items by
 * name.
 */
package com.raltazo.robot.ui.robot;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.LogUtils;
import app.net.config.ItemInfo;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.entity.RobotItem;
import com.raltazo.robot.ui.baby.update.UpdateBabyActivity;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.bindlarge.BindLargeActivity;
import com.raltazo.robot.ui.robot.robotinfo.RobotInfoActivity;
import com.raltazo.robot.view.CanlenderView;

import java.util.List;

public class MyRobotActivity extends UI implements AdapterView.OnItemClickListener, RobotContract.View2 {
    public static final String USER = "user";
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.baby_name_tv)
    TextView babyNameTv;
    @Bind(R.id.dob_gender_tv)
    TextView dobGenderTv;
    UserInfo userInfo;
    @Bind(R.id.listview)
    ListView mRobotListView;
    RobotAdapter mRobotAdapter;
    RobotPresenter myRobotPresenter;
    /**
     * Index order follows getDefaultData: 0 is ZN322331, 1 is ZN322321, 2 is ZN322311 and 3 is
     * ZN22101. setView writes into the list by these indices.
     */
    List<RobotItem> robotList;
    RobotItem robotItem;
    @Bind(R.id.bgFl)
    FrameLayout bgfl;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_robot;
    }

    @Override
    protected void initView() {
        myRobotPresenter = new RobotPresenter(this);

        ItemInfo passwordItem = new ItemInfo();
        passwordItem.title = "宝贝设备";

        setToolBar(R.id.toolbar, passwordItem);
        userInfo = getUserInfo();

        // The list must exist before setView runs, because setView writes bind flags and nicknames
        // into its first four entries.
        robotList = RobotAdapter.getDefaultData();
        setView(userInfo);

        bgfl.setVisibility(View.GONE);
        // With needTip false, each row shows only the item name and hides the second label.
        // ROBOT_ADAPTER_MINE replaces the bind button with an arrow on bound items.
        mRobotAdapter = new RobotAdapter(this, R.layout.pop_item_robot, robotList, false, RobotAdapter.ROBOT_ADAPTER_MINE);
        mRobotListView.setOnItemClickListener(this);
        mRobotListView.setAdapter(mRobotAdapter);
    }

    /**
     * Fills the header from the baby info, then copies bind state and nicknames into robotList.
     * When there is no baby info the header is left untouched, but the bind flags are still
     * applied.
     */
    private void setView(UserInfo userinfo) {
        if (userinfo.getBabyInfo() != null) {
            if (userinfo.getBabyInfo().getAvatar() != null) {
                ImageLoaderFactory.getInstance().loadCircleImage(ivAvatar, R.drawable.default_image, userinfo.getBabyInfo().getAvatar().getMedium());
            }

            String name = userinfo.getBabyInfo().getName();
            String dob = userinfo.getBabyInfo().getDob();
            String gender = userinfo.getBabyInfo().getGender();
            babyNameTv.setText(name);
            // The date line is set only for a non-empty birth date; otherwise the text already in
            // the view stays.
            if (dob != null && !TextUtils.isEmpty(dob)) {
                dobGenderTv.setText(CanlenderView.calculateDate(dob));
            }

            if (gender != null && !TextUtils.isEmpty(gender)) {
                // Any non-empty gender other than "male" gets the female icon.
                if (gender.equals("male")) {
                    dobGenderTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_male, 0, 0, 0);
                } else {
                    dobGenderTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_female, 0, 0, 0);
                }

            }
        }

        // 绑定状态
        robotList.get(0).hasBind = userinfo.isHasSoundBoxBind();
        robotList.get(1).hasBind = userinfo.isHasSmallHomeBind();
        robotList.get(2).hasBind = userinfo.isHasSmallBind();
        robotList.get(3).hasBind = userinfo.isHasLargeBind();
        // A nickname is copied only when the user has data for that type code. Otherwise the item
        // keeps the default from getDefaultData, which is the same as its name.
        if (userinfo.getRobotData("ZN322331") != null)
            robotList.get(0).nickname = userinfo.getRobotData("ZN322331").getNickname();
        if (userinfo.getRobotData("ZN322321") != null)
            robotList.get(1).nickname = userinfo.getRobotData("ZN322321").getNickname();
        if (userinfo.getRobotData("ZN322311") != null)
            robotList.get(2).nickname = userinfo.getRobotData("ZN322311").getNickname();
        if (userinfo.getRobotData("ZN22101") != null)
            robotList.get(3).nickname = userinfo.getRobotData("ZN22101").getNickname();
    }

    @OnClick(R.id.baby_edit_btn)
    public void babyInfoEdit() {
        Intent intent = new Intent(this, UpdateBabyActivity.class);
        startActivity(intent);
    }

    /**
     * Any RefreshUserEvent reloads user info, and the reply arrives in onUserOk.
     */
    public void onEvent(RefreshUserEvent refreshUserEvent) {
        myRobotPresenter.loadUserInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The branch is chosen by the item's display name, not by its position. A name that
        // matches no branch reaches the final return, and the tap does nothing.
        robotItem = robotList.get(position);
        Intent intent = null;
        if (robotItem.name.equals("乐迪益智机器人")) {
            // For the first three types, a bound item opens the info screen and an unbound one
            // opens a bind screen. The robot_type extra is added in both cases.
            if (robotItem.hasBind)
                intent = new Intent(this, RobotInfoActivity.class);
            else
                intent = new Intent(this, BindTipsActivity.class);
            intent.putExtra("robot_type", "ZN322311");
        } else if (robotItem.name.equals("乐迪益智机器人(家居版)")) {
            if (robotItem.hasBind)
                intent = new Intent(this, RobotInfoActivity.class);
            else
                intent = new Intent(this, BindTipsActivity.class);
            intent.putExtra("robot_type", "ZN322321");
        } else if (robotItem.name.equals("乐迪益智机器人(儿童音箱)")) {
            if (robotItem.hasBind)
                intent = new Intent(this, RobotInfoActivity.class);
            else
                intent = new Intent(this, BindSoundBoxActivity.class);
            intent.putExtra("robot_type", "ZN322331");
        } else if (robotItem.name.equals("乐迪智能陪伴机器人")) {
            // This type adds the robot_type extra only on the info-screen path; its bind screen is
            // started without one.
            if (!robotItem.hasBind) {
                intent = new Intent(this, BindLargeActivity.class);
            } else {
                intent = new Intent(this, RobotInfoActivity.class);
                intent.putExtra("robot_type", "ZN22101");
            }
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onUserOk() {
        // The header and the current list entries are updated first. The list is then rebuilt from
        // getDefaultData, which reads bind flags from the session cache and the selected flag from
        // RobotSettings.
        setView(getUserInfo());
        LogUtils.log("MyRobotActivity RobotConfig.getSelectRobot():" + RobotSettings.getRobotType());
        robotList = RobotAdapter.getDefaultData();
        // A new adapter is set rather than reusing the old one, since robotList now points to a
        // new list.
        mRobotAdapter = new RobotAdapter(this, R.layout.pop_item_robot, robotList, false, RobotAdapter.ROBOT_ADAPTER_MINE);
        mRobotListView.setOnItemClickListener(this);
        mRobotListView.setAdapter(mRobotAdapter);
    }
}
