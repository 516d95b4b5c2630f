/*
 * Screen shown once the robot reports it is online; its button picks the next screen from the
 * stored robot type and the user's bind state. A bound robot goes to MainActivity. An unbound
 * robot goes to BindTipsActivity with a robot_type extra, except that type ZN322321 shows
 * BindGudieActivity once first, tracked by a preference flag. Any other robot type goes straight
 * to MainActivity.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.intell.commonlib.uikit.widget.ResultView;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.ui.bind.BindGudieActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;

public class ConnectSuccessActivity extends UI {

    @Bind(R.id.result_view)
    ResultView mResultView;
    @Bind(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_connect_success;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.visible = false;
        itemInfo.title = "连网成功";
        setToolBar(R.id.toolbar,itemInfo);
        mResultView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @OnClick({R.id.btn_connect_success})
    public void OnClick(View v) {
        if (v.getId() == R.id.btn_connect_success) {
            Intent intent = new Intent();
            String robotType = RobotSettings.getRobotType();
            Class clazz = null;
            if(robotType.equals("ZN322311")){
                if(getUserInfo().isHasSmallBind()){
                    clazz = MainActivity.class;
                }else {
                    intent.putExtra("robot_type", "ZN322311");
                    clazz = BindTipsActivity.class;
                }
            }else if(robotType.equals("ZN322321")){
                if(getUserInfo().isHasSmallHomeBind()){
                    clazz = MainActivity.class;
                }else{
                    // The flag defaults to true, so the first unbound success for this type shows
                    // the guide and writes false. The next unbound success then takes the else
                    // branch and goes to BindTipsActivity.
                    if ((boolean) PreferenceUtils.get("FIRST_CONNECT_SUCCESS", true)){
                        PreferenceUtils.put("FIRST_CONNECT_SUCCESS",false);
                        clazz = BindGudieActivity.class;
                    }else{
                        intent.putExtra("robot_type", "ZN322321");
                        clazz = BindTipsActivity.class;
                    }
                }
            }else {
                clazz = MainActivity.class;
            }
            // Every branch above assigns clazz, so a class is always set before the intent starts.
            intent.setClass(this, clazz);
            startActivity(intent);
            finish();
        }
    }

}
