/*
 * Hosts the device home screen: a header for picking the robot model, a grid of features for that
 * model, and an auto-scrolling ad banner pager. onCreateFragmentView binds views and runs
 * initView. initView builds the robot popup content, the menu grid and the banner pager, selects
 * the robot matching RobotSettings.getRobotType(), starts the banner load through DevicePresenter
 * and requests location and audio permissions. switchRobot is the shared step behind each model
 * change: it marks the model in the robot adapter, refills menuOptionList with that model's menu
 * and posts a ProductInfo on EventBus. Menu taps dispatch on each option's id to launch activities
 * or web pages.
 */
package com.raltazo.robot.ui.devices;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.robot.product.ProductInfo;
import com.raltazo.robot.bzcomponent.entity.AdBanner;
import com.raltazo.robot.common.ActivityLauncher;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.connect.ApConnectManager;
import com.raltazo.robot.entity.MenuOption;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.entity.RobotItem;
import com.raltazo.robot.ui.album.AlbumDetailActivity;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.chart.ChartActivity;
import com.raltazo.robot.ui.configwifi.common.input.InputWifiActivity;
import com.raltazo.robot.ui.configwifi.smallv2.PrepareWiFiActivity;
import com.raltazo.robot.ui.configwifi.soundbox.PrepareWiFiSoundBoxActivity;
import com.raltazo.robot.ui.control.avoid.AvoidDeepinActivity;
import com.raltazo.robot.ui.control.helptalk.HelpTalkActivity;
import com.raltazo.robot.ui.control.play.MediaPlayActivity;
import com.raltazo.robot.ui.robot.RobotAdapter;
import com.raltazo.robot.ui.sell.SellShowActivity;
import com.raltazo.robot.ui.steam.list.SteamListActivity;
import com.raltazo.robot.view.ConfirmDialog;
import com.raltazo.robot.xldmobdance.ui.APConnectActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.netease.nim.uikit.api.NimUIKit;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tmall.ultraviewpager.UltraViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends TFragment implements DeviceContract.DeviceView, AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * Request code sent with PERMISSION_AUDIO to ActivityCompat.requestPermissions; the grant
     * result comes back to the host activity's onRequestPermissionsResult under this code.
     */
    private static final int GET_RECODE_AUDIO = 1;
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Filled by DeviceFragment$$ViewBinder during ButterKnife.bind in onCreateFragmentView, so it
     * is null before that call.
     */
    @Bind(R.id.menu_gv)
    GridView menuGv;

    private View rootView;

    UltraViewPager ultraViewPager;
    /**
     * Starts as a placeholder over the empty mList; showAdBanner replaces it when non-empty banner
     * data arrives.
     */
    private Adapater adapater;
    ArrayList<AdBanner.DataBean> mList;
    private DevicePresenter devicePresenter;
    MenuAdapter menuAdapter;
    /**
     * The same list handed to menuAdapter; switchRobot clears and refills it in place, and
     * onItemClick reads it by grid position.
     */
    List<MenuOption> menuOptionList;

    RobotAdapter mRobotAdapter;
    /**
     * Robot models by fixed index: 0 ZN322331, 1 ZN322321, 2 ZN322311, 3 ZN22101. initView,
     * switchRobot and loadUserOk all rely on this order, so the default data must hold at least
     * four entries.
     */
    List<RobotItem> mRobotList;
    TextView mRobotTv;
    View mRobotContentView;
    ImageView mRobotSelectIv;
    /**
     * True while the robot popup counts as open; set in onRobotSelectClick and cleared there or by
     * the popup's dismiss listener.
     */
    boolean opened = false;

    ListView mRobotListView;

    /**
     * Built on the first open in onRobotSelectClick and reused after that; the list and background
     * handlers in initView close it through dissmiss.
     */
    CustomPopWindow mPopWindow;


    /**
     * The presenter gets this fragment as its view before any view exists; showAdBanner and
     * loadUserOk use views made in initView, so they depend on initView having run.
     */
    public DeviceFragment() {
        setContainerId(R.id.fragment_container);
        devicePresenter = new DevicePresenter(this);
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set before initView, which finds the header, option icon and pager
        // through it.
        rootView = inflater.inflate(R.layout.fragment_devices, container, false);
        // Binding fills menuGv, which initView needs when it attaches the menu adapter.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Inflated with no parent because it becomes the popup's content rather than part of this
        // layout.
        mRobotContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_robot_listview, null);
        mRobotListView = (ListView) mRobotContentView.findViewById(R.id.listview);
        mRobotList = RobotAdapter.getDefaultData();
        mRobotAdapter = new RobotAdapter(getContext(), R.layout.pop_item_robot, mRobotList, false, 0);
        mRobotListView.setAdapter(mRobotAdapter);
        // A pick runs switchRobot first so the menu is refilled, then the header shows that
        // model's name and small icon, both adapters redraw and the popup closes.
        mRobotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchRobot(position);
                mRobotTv.setText(mRobotList.get(position).name);
                mRobotTv.setCompoundDrawablesWithIntrinsicBounds(mRobotList.get(position).smallIcon,0, 0, 0);
                mRobotAdapter.notifyDataSetChanged();
                menuAdapter.notifyDataSetChanged();
                mPopWindow.dissmiss();
            }
        });
        // Taps on the background frame around the list close the popup without changing the model.
        FrameLayout bgFl = (FrameLayout) mRobotContentView.findViewById(R.id.bgFl);
        bgFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        mRobotSelectIv = (ImageView) rootView.findViewById(R.id.option_iv);
        mRobotTv = (TextView) rootView.findViewById(R.id.robot_tv);
        // Header taps go through onClick to onRobotSelectClick.
        rootView.findViewById(R.id.robot_type_rl).setOnClickListener(this);




        // Starts with the default menu for the saved robot type; the branch below may replace it
        // through switchRobot, so menuOptionList and menuAdapter must exist before it.
        menuOptionList = MenuAdapter.getDefaultMenuData(RobotSettings.getRobotType());
        LogUtils.debug("menuOptionList=" + menuOptionList.size());
        menuAdapter = new MenuAdapter(getActivity(), R.layout.grideview_menu_item, menuOptionList);
        menuGv.setAdapter(menuAdapter);
        menuGv.setOnItemClickListener(this);

        // Maps the saved type to its mRobotList index (ZN22101 to 3, ZN322311 to 2, ZN322321 to 1,
        // ZN322331 to 0) and selects it; for any other type the header keeps its layout text and
        // the default menu stays.
        if (RobotSettings.getRobotType().equals("ZN22101")) {
            mRobotTv.setText(mRobotList.get(3).name);
            mRobotTv.setCompoundDrawablesWithIntrinsicBounds(mRobotList.get(3).smallIcon,0, 0, 0);
            switchRobot(3);
        } else if (RobotSettings.getRobotType().equals("ZN322311")) {
            mRobotTv.setText(mRobotList.get(2).name);
            mRobotTv.setCompoundDrawablesWithIntrinsicBounds(mRobotList.get(2).smallIcon,0, 0, 0);
            switchRobot(2);
        } else if (RobotSettings.getRobotType().equals("ZN322321")) {
            mRobotTv.setText(mRobotList.get(1).name);
            mRobotTv.setCompoundDrawablesWithIntrinsicBounds(mRobotList.get(1).smallIcon,0, 0, 0);
            switchRobot(1);
        } else if (RobotSettings.getRobotType().equals("ZN322331")) {
            mRobotTv.setText(mRobotList.get(0).name);
            mRobotTv.setCompoundDrawablesWithIntrinsicBounds(mRobotList.get(0).smallIcon,0, 0, 0);
            switchRobot(0);
        }


        ultraViewPager = (UltraViewPager) rootView.findViewById(R.id.ultra_viewpager);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        // Empty list, so the pager has an adapter before loadAdBanners delivers data.
        mList = new ArrayList<AdBanner.DataBean>();

        adapater = new Adapater(getActivity(), mList);

        ultraViewPager.setAdapter(adapater);
        ultraViewPager.initIndicator();
        // The current page's dot is red and the others are white, with a 5dp bottom margin and 3dp
        // radius converted by TypedValue.applyDimension; at density 2.0 that is a 10 px margin and
        // a 6 px radius.
        ultraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.RED)
                .setNormalColor(Color.WHITE)
                .setMargin(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ultraViewPager.getIndicator().build();
        // Wraps from the last banner back to the first and advances every 8000 ms.
        ultraViewPager.setInfiniteLoop(true);
        ultraViewPager.setAutoScroll(8*1000);
        devicePresenter.loadAdBanners();
        // Location goes through RxPermissions, with results handled by PermissionSubscriber; audio
        // uses the plain ActivityCompat request in verifyAudioPermissions.
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionSubscriber(this));
        verifyAudioPermissions(getActivity());
    }

    public static DeviceFragment newInstance() {
        DeviceFragment fragment = new DeviceFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the option's id, not its grid position, so each model's menu order does
        // not change the action; ids with no case, such as 3, do nothing.
        switch (menuOptionList.get(position).id) {
            case 0:
                // Model-dependent screens go through ActivityLauncher.launchForModel with the
                // saved robot type; cases 1, 2, 7 and 13 follow the same pattern.
                ActivityLauncher.launchForModel(getContext(), new Intent(getContext(), MediaPlayActivity.class), RobotSettings.getRobotType());
                break;
            case 1:
                ActivityLauncher.launchForModel(getContext(), new Intent(getContext(), HelpTalkActivity.class), RobotSettings.getRobotType());

                break;
            case 2:
                ActivityLauncher.launchForModel(getContext(), new Intent(getContext(), AvoidDeepinActivity.class), RobotSettings.getRobotType());

                break;
            case 5:
                // intent is declared in this case, but the switch body is one scope, so later
                // cases such as 8, 9 and 6 reuse the variable; each assigns it before use.
                Intent intent = new Intent(getContext(), DefaultWebActivity.class);
                intent.putExtra("url", "https://quiz.toyapp.example/vqz/");
                intent.putExtra("BOOLEAN_NEED_OPEN_NEW_ACTIVITY", true);
                startActivity(intent);
                break;
            case 14:
                // Chat opens only when user info is loaded and a sound box is bound; otherwise a
                // confirm dialog offers to go to BindSoundBoxActivity.
                if(getUserInfo() != null && getUserInfo().isHasSoundBoxBind()) {
                    LogUtils.info("getDefaultRobotAccount():" + getDefaultRobotAccount());
                    NimUIKit.startP2PSession(getContext(), getDefaultRobotAccount());
                } else {
                    ConfirmDialog.build(getActivity(), "提示", "请先绑定" + RobotSettings.getRobotName(), "前往绑定", "返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), BindSoundBoxActivity.class);
                            // The bind screen is opened for ZN322331 whichever robot is selected,
                            // matching the sound box bind checked above.
                            intent.putExtra("robot_type", "ZN322331");
                            startActivity(intent);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new int[]{R.color.app_base_color, R.color.app_base_color}).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back dismisses only on its first press (repeat count 0) and returns
                            // true to consume it; held repeats and other keys fall through.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)// 这个对话框是否处理按键事件
                            {
                                dialog.dismiss();
                                return true;
                            } else {
                                return false; // 默认返回 false
                            }
                        }
                    });
                }

                break;
            case 7:
                ActivityLauncher.launchForModel(getContext(), new Intent(getContext(), SteamListActivity.class), RobotSettings.getRobotType());
                break;
            case 8:
                intent = new Intent(getContext(), PrepareWiFiActivity.class);
                startActivity(intent);
                break;
            case 9:
                intent = new Intent(getContext(), InputWifiActivity.class);
                startActivity(intent);
                break;
            case 10:
                // Without an AP connection the user is sent to connect first; once
                // ApConnectManager reports connected, the sell show screen opens instead.
                if (!ApConnectManager.getInstance().isConnected()) {
                    intent = new Intent(getContext(), APConnectActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getContext(), SellShowActivity.class);
                    startActivity(intent);
                }

                break;
            case 11:
                // FIRST_TV_GUIDE defaults to true, so the first tap opens the welcome page and
                // stores false; each later tap opens the guide page.
                if ((boolean) PreferenceUtils.get("FIRST_TV_GUIDE", true)) {
                    PreferenceUtils.put("FIRST_TV_GUIDE",false);
                    intent = new Intent(getContext(), DefaultWebActivity.class);
                    intent.putExtra("url", "https://cdn.toyapp.example/h5/tv/index.html#/welcome");
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), DefaultWebActivity.class);
                    intent.putExtra("url", "https://cdn.toyapp.example/h5/tv/index.html#/guide");
                    startActivity(intent);

                }
                break;
            case 12:
                intent = new Intent(getContext(), PrepareWiFiSoundBoxActivity.class);
                startActivity(intent);
                break;
            case 13:
                ActivityLauncher.launchForModel(getContext(), new Intent(getContext(), ChartActivity.class), RobotSettings.getRobotType());

                break;

            case 15:
                intent = new Intent(getContext(), DefaultWebActivity.class);
                intent.putExtra("url", "https://cdn.toyapp.example/h5/tgj/index.html#/guide");
                startActivity(intent);
                break;

            case 6:
                intent = new Intent(getContext(), DefaultWebActivity.class);
                intent.putExtra("url", "https://guide.toyapp.example/#!/guide");
                startActivity(intent);



                break;
            case 4:
                // Opens a fixed album with the id, title and empty third argument given here.
                AlbumDetailActivity.start(getContext(), "9999", "学英语", "");
                break;
            default:
                break;

        }
    }

    @Override
    public void showAdBanner(List<AdBanner.DataBean> list) {
        LogUtils.debug("showAdbanner");
        // An empty result keeps the current adapter, while a non-empty list gets a new Adapater on
        // the pager; list must be non-null because isEmpty is called on it directly.
        if (list.isEmpty()) {
        } else {
            adapater = new Adapater(getActivity(), list);
            ultraViewPager.setAdapter(adapater);
            adapater.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the header row is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.robot_type_rl:
                onRobotSelectClick();
                break;
        }
    }

    public void onRobotSelectClick() {
        // When opening, it swaps in the pack-up arrow, builds the popup once and shows it 23dp
        // below the icon; when already open, it only restores the dropdown icon and the flag.
        if(!opened) {
            mRobotSelectIv.setImageResource(R.drawable.icon_packup);
            if(mPopWindow == null) {
                LogUtils.debug("ScreenUtil.getScreenRealHeight():" + DimenUtils.getScreenRealHeight(getActivity()));
                LogUtils.debug("(int)ScreenUtil.dpToPx(getActivity() ,56):" + (int) DimenUtils.dpToPx(getActivity(), 56));
                LogUtils.debug("ScreenUtil.getStatusBarHeight(getActivity()):" + DimenUtils.getStatusBarHeight(getActivity()));
                LogUtils.debug("(int)ScreenUtil.dpToPx(getActivity() ,15):" + (int) DimenUtils.dpToPx(getActivity(), 15));
                // Width is the full real screen width. Height is the screen below the 56dp bar and
                // the status bar, plus 15dp: with a 1920 px real height, 168 px for 56dp, a 72 px
                // status bar and 45 px for 15dp, that is 1920 - 168 - 72 + 45 = 1725 px.
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(mRobotContentView)
                        .size(DimenUtils.getScreenRealWidth(), DimenUtils.getScreenRealHeight(getActivity())
                                - (int) DimenUtils.dpToPx(getActivity(), 56) - DimenUtils.getStatusBarHeight(getActivity()) + (int) DimenUtils.dpToPx(getActivity() ,15))
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            // Any dismissal, whether a list pick, a background tap or an outside
                            // touch, restores the dropdown icon and clears opened, so the next
                            // header tap reopens the popup.
                            @Override
                            public void onDismiss() {
                                mRobotSelectIv.setImageResource(R.drawable.icon_dropdown);
                                opened = false;
                            }
                        })
                        .create()
                        .showAsDropDown(mRobotSelectIv, 0, (int) DimenUtils.dpToPx(getActivity(), 23));
            } else {
                // Later opens reuse the built window along with its dismiss listener.
                mPopWindow.showAsDropDown(mRobotSelectIv, 0, (int) DimenUtils.dpToPx(getActivity(), 23));
            }
            opened = true;
        } else {
            mRobotSelectIv.setImageResource(R.drawable.icon_dropdown);
            opened = false;
        }
    }






    /**
     * Named by the greenrobot EventBus onEvent convention, so it runs when a RefreshUserEvent is
     * posted to a bus this fragment is registered on; it asks the presenter to reload user info.
     */
    public void onEvent(RefreshUserEvent refreshUserEvent) {
        LogUtils.debug("RefreshUserEvent");
        devicePresenter.loadUserInfo();
    }

    @Override
    public void loadUserOk() {
        // Copies the four bind flags from user info into mRobotList by fixed index, then reselects
        // the saved robot; getUserInfo() must be non-null here.
        if(mRobotList != null) {
            mRobotList.get(0).hasBind = getUserInfo().isHasSoundBoxBind();
            mRobotList.get(1).hasBind = getUserInfo().isHasSmallHomeBind();
            mRobotList.get(2).hasBind = getUserInfo().isHasSmallBind();
            mRobotList.get(3).hasBind = getUserInfo().isHasLargeBind();
            LogUtils.debug("isHasSoundBoxBind" + mRobotList.get(0).hasBind);
            LogUtils.debug("isHasSmallHomeBind" + mRobotList.get(1).hasBind);
            LogUtils.debug("isHasSmallBind" + mRobotList.get(2).hasBind);
            LogUtils.debug("isHasLargeBind" + mRobotList.get(3).hasBind);
            int position;
            LogUtils.debug("RobotConfig.getSelectRobot():" + RobotSettings.getRobotType());
            // Unlike initView, an unrecognised robot type falls back to index 3 (ZN22101), so this
            // method always ends with a model selected.
            if (RobotSettings.getRobotType().equals("ZN322331")) {
                position = 0;
            } else if (RobotSettings.getRobotType().equals("ZN322321")) {
                position = 1;
            } else if (RobotSettings.getRobotType().equals("ZN322311")) {
                position = 2;
            } else {
                position = 3;
            }
            LogUtils.debug("loadUserOk position:" + position);
            switchRobot(position);
            mRobotTv.setText(mRobotList.get(position).name);
            mRobotTv.setCompoundDrawablesWithIntrinsicBounds(mRobotList.get(position).smallIcon,0, 0, 0);
            mRobotAdapter.notifyDataSetChanged();
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position must be a valid index into mRobotList; 0, 1 and 2 pick ZN322331, ZN322321 and
     * ZN322311, and any other value picks ZN22101. Each branch marks the model in mRobotAdapter,
     * replaces the contents of menuOptionList with that model's menu and posts a ProductInfo for
     * other EventBus subscribers; callers redraw the adapters themselves.
     */
    private void switchRobot(int position) {
        if(position == 0) {
            mRobotAdapter.setRobotSelect("ZN322331");
            menuOptionList.clear();
            menuOptionList.addAll(MenuAdapter.getSoundBoxMenuList());
            EventBus.getDefault().post(new ProductInfo("ZN322331"));
        } else if(position == 1) {
            mRobotAdapter.setRobotSelect("ZN322321");
            menuOptionList.clear();
            menuOptionList.addAll(MenuAdapter.getSmallHomeMenuList());
            EventBus.getDefault().post(new ProductInfo("ZN322321"));
        } else if(position == 2) {
            mRobotAdapter.setRobotSelect("ZN322311");
            menuOptionList.clear();
            menuOptionList.addAll(MenuAdapter.getSmallMenuList());
            EventBus.getDefault().post(new ProductInfo("ZN322311"));
        } else {
            mRobotAdapter.setRobotSelect("ZN22101");
            menuOptionList.clear();
            menuOptionList.addAll(MenuAdapter.getLargeMenuList());
            EventBus.getDefault().post(new ProductInfo("ZN22101"));
        }
        mRobotList.get(position).selected = true;
    }

    /**
     * Prompts only when RECORD_AUDIO is not yet granted, so once permission is granted, later
     * calls from initView do not prompt again.
     */
    public static void verifyAudioPermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSION_AUDIO,
                    GET_RECODE_AUDIO);
        }
    }
}
