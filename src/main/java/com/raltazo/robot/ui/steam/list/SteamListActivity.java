/*
 * Runs the screen that lists a user's works in a grid and lets the user open, create or delete
 * them. initView seeds the list with an add tile and a template read from assets, then asks
 * SteamPresenter to load the works. The presenter answers through onSteamListSuccess, which
 * rebuilds the list with those two tiles first. A long press turns on edit mode, where tapping a
 * work asks before deleting it. A successful delete or a RefreshSteamListEvent starts another
 * load.
 */
package com.raltazo.robot.ui.steam.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.AssetUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RefreshSteamListEvent;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.steam.edit.SteamEditActivity;
import com.raltazo.robot.ui.steam.select.SteamSelectMusicActivity;
import com.raltazo.robot.view.ConfirmDialog;
import app.net.config.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class SteamListActivity extends UI implements SteamContract.SteamView, AdapterView.OnItemClickListener, SteamAdapter.OnDeleteListener, AdapterView.OnItemLongClickListener {
    @Bind(R.id.menu_gv)
    GridView menuGv;
    private List<SteamList.DataBean> dataBeanList;
    private SteamAdapter steamAdapter;
    @Bind(R.id.add_steam_iv)
    ImageView editIV;
    SteamPresenter steamPresenter;
    /**
     * Set from the need_bind intent extra. Only then, and only for the two listed robot types, is
     * the bind tip shown.
     */
    private boolean needBind=false;

    /**
     * Reads steam_template.json on every call and gives the template the second background, so the
     * template tile looks the same after each reload.
     */
    private SteamList.DataBean getTemplte(){
        SteamList.DataBean dataBean= JsonUtils.fromJson2(AssetUtils.readAsset(mActivtiy,"steam_template.json"), SteamList.DataBean.class);
        dataBean.setBgResouce(R.drawable.selector_steam_bg02);
        return  dataBean;
    }

    @Override
    protected int getLayoutView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_steam_list;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "STEAM";
        itemInfo.iconResId = R.drawable.selector_steam_back;
        itemInfo.paddingLeft = R.color.steam_bar;
        itemInfo.paddingTop = R.color.steam_time;

        setToolBar(R.id.toolbar, itemInfo);
        dataBeanList = new ArrayList<>();
        // The order matters: the adapter and the click handlers treat index 0 as the add tile and
        // index 1 as the template, so real works start at index 2.
        dataBeanList.add(new SteamList.DataBean());
        dataBeanList.add(getTemplte());
        steamAdapter = new SteamAdapter(this, R.layout.gridview_item_action, dataBeanList);
        steamAdapter.setDeleteListener(this);
        menuGv.setAdapter(steamAdapter);
        menuGv.setOnItemClickListener(this);
        menuGv.setOnItemLongClickListener(this);
        steamPresenter = new SteamPresenter(this);
        steamPresenter.loadSteamList(getUserGuid());
        Intent intent = getIntent();
        if(intent.getBooleanExtra("need_bind",false)){
            needBind=true;

        }
        if((RobotSettings.getRobotType().equals("ZN322311")||RobotSettings.getRobotType().equals("ZN322321"))&&needBind) {
           Intent  tipIntent=new Intent(this,BindTipsActivity.class);
            tipIntent.putExtra("robot_type", RobotSettings.getRobotType());
            showBindTip(this,tipIntent);
        }
        // The preference defaults to true, so the intro plays on the first visit where the user
        // has the binding that matches the robot type. Afterwards it is stored as false and never
        // starts on its own again.
        boolean isFirstStemIntro= (boolean) PreferenceUtils.get("key_robot_steam_inntro",true);
        boolean needIntro=false;
        switch (RobotSettings.getRobotType()){
            case "ZN322311":
                if(getUserInfo().isHasSmallBind()){
                    if(isFirstStemIntro) {
                        needIntro=true;
                    }
                }

                break;
            case "ZN322321":
                if(getUserInfo().isHasSmallHomeBind()){
                    if(isFirstStemIntro) {
                        needIntro=true;
                    }
                }
                break;
        }
        if(needIntro) {
            onSteamDemo();
            PreferenceUtils.put("key_robot_steam_inntro",false);
        }

    }



    @OnClick(R.id.add_steam_iv)
    public void onClickEdit() {
        // In edit mode the icon acts as a done button: a tap leaves edit mode and restores the add
        // icon instead of opening music selection.
        if (steamAdapter.ismEditMode()) {
            steamAdapter.setmEditMode(false);
            editIV.setImageResource(R.drawable.icon_nav_steam_add);
        } else {
            SteamSelectMusicActivity.startActivity(this);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (position == 0) {
            SteamSelectMusicActivity.startActivity(this);
        } else {
            // Deleting is offered only in edit mode and never for the template; every other tap
            // opens the entry in the editor, the template included.
            if (steamAdapter.ismEditMode()&&position!=1) {
                final String uuid = dataBeanList.get(position).getUuid();
                ConfirmDialog.show(mActivtiy, "删除这个作品？", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog1,int which) {
                        // The work's id is captured when tapped, so a reload before
                        // confirmation does not change which item is deleted.
                        steamPresenter.deleteSteam(getUserGuid(),uuid);
                    }
                });
            } else {
                SteamEditActivity.startActivity(this, dataBeanList.get(position));
            }

        }
    }


    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onSteamListSuccess(List<SteamList.DataBean> dataBeen) {
        // Clears and refills in the fixed order, so positions 0 and 1 stay the add tile and the
        // template; a null result leaves just those two.
        dataBeanList.clear();
        dataBeanList.add(new SteamList.DataBean());
        dataBeanList.add(getTemplte());
        if (dataBeen != null) {
            dataBeanList.addAll(dataBeen);
        }
        steamAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeletedSuccess() {
        steamPresenter.loadSteamList(getUserGuid());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        steamAdapter.setmEditMode(true);
        editIV.setImageResource(R.drawable.icon_nav_done);
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }

    @OnClick(R.id.demo_tv)
      public void onSteamDemo(){
         DemoFragment demoFragment=DemoFragment.newInstance();
         demoFragment.show(getSupportFragmentManager(),"demo");
    };

    /**
     * Reloads the whole list from the server whenever a RefreshSteamListEvent arrives.
     */
    public void onEvent(RefreshSteamListEvent event) {
        steamPresenter.loadSteamList(getUserGuid());
    }
}
