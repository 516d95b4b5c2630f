/*
 * Base activity for the app's screens. onCreate inflates the subclass layout, registers two
 * finishing broadcast receivers and EventBus, binds ButterKnife views, sets mActivtiy, and then
 * calls initView, so subclasses can rely on bound views there. It also gives subclasses shared
 * helpers: toolbar setup, the floating volume popup, the loading dialog, fragment add, show, hide
 * and replace, keyboard control, and lookups of the stored profile, baby guid, robot serial and
 * robot account for the model chosen in RobotSettings. EventBus events send the user to the login
 * or protocol screen. onDestroy undoes the receiver and EventBus registrations through release.
 */
package com.raltazo.robot.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.net.config.ItemInfo;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.intell.commonlib.uikit.UIKitEvent;
import com.raltazo.intell.commonlib.utils.ContextUtil;
import com.raltazo.intell.commonlib.utils.JsonUtil;
import com.raltazo.intell.commonlib.utils.LogUtil;
import com.raltazo.intell.commonlib.utils.SpUtil;
import com.raltazo.intell.commonlib.utils.StringUtil;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.bzcomponent.entity.Volume;
import com.raltazo.robot.callback.VolumeCallback;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.im.notification.NotificationHelper;
import com.raltazo.robot.ui.login.LoginActivity;
import com.raltazo.robot.ui.protocol.ProtocolActivity;
import com.raltazo.robot.ui.protocol.ProtocolStub;
import com.raltazo.robot.utils.StatusBarUtils;
import com.raltazo.robot.view.ConfirmDialog;
import com.raltazo.robot.view.LoadingDialog;
import com.example.zhouwei.library.CustomPopWindow;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class UI extends AppCompatActivity implements BaseView {
	private boolean destroyed = false;
	/**
	 * Static, so one main-looper Handler is created lazily and shared by every UI instance.
	 */
	private static Handler handler;
	protected abstract void initView();
	private SystemBarTintManager tintManager;
	/**
	 * Set to this in onCreate before initView, and null before then; LoadingTimeoutHandler and
	 * setToolBar read it.
	 */
	public Activity mActivtiy;
	private Toolbar toolbar;
	/**
	 * Built on the first popup opening and reused afterwards; its dismiss listener resets opened.
	 */
	CustomPopWindow mPopupWindow;
	/**
	 * Popup toggle state: set after showing, and cleared by the next call or by dismissal.
	 */
	boolean opened = false;
	/**
	 * Any broadcast with this action finishes every UI that is registered at that moment, through
	 * exitReceiver.
	 */
	public final String EXITACTION = "action.exit";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks views up in it.
		setContentView(getLayoutView());
		// Registers the "finish" receiver. release unregisters it, so the two must stay paired or
		// unregisterReceiver throws.
		initFinshFilter();
		// Registration lets the onEvent methods below receive posted UIKitEvent, ProtocolStub and
		// LoginEvent objects.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		mActivtiy = this;
		initView();
		initCompatiableStatusBar();
		IntentFilter filter = new IntentFilter();
		filter.addAction(EXITACTION);
		registerReceiver(exitReceiver, filter);
	}

	/**
	 * Applies status-bar styling through StatusBarUtils and only logs whether it succeeded.
	 */
	private void initCompatiableStatusBar() {
		boolean result = StatusBarUtils.setStatusBarCompat(this);
		LogUtil.info("result = " + result);
	}


	/**
	 * Calls setColorId first so a subclass can prepare its color, then tints the bars unless
	 * isNeedLoadStatusBar returns false.
	 */
	private void initStateBar() {
		setColorId();
		if (isNeedLoadStatusBar()) {
			loadStateBar();
		}
	}

	/**
	 * Translucency is turned on first on KitKat and later; both system bars are then tinted with
	 * the color resource from getColorId.
	 */
	private void loadStateBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setStatusBarTintResource(getColorId());
	}

	protected void setColorId() {

	}

	/**
	 * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit, keeping the other window flags, then
	 * reapplies the attributes.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * The default tint is transparent; override to color the bars.
	 */
	protected int getColorId() {
		return R.color.transparent;
	}

	/**
	 * Override to return false and skip bar tinting.
	 */
	protected boolean isNeedLoadStatusBar() {
		return true;
	}

	/**
	 * Layout resource id that onCreate passes to setContentView.
	 */
	protected abstract int getLayoutView();

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		b.a.a.a.d.a_2.a().b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b.a.a.a.d.a_2.a().a(this);
	}

	/**
	 * Each destroyed UI calls release on the RobotMessageManager singleton, then unregisters both
	 * receivers and EventBus through release.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		RobotMessageManager.getInstance().release();
		release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (toolbar != null) {
			toolbar.setTitle(title);
		}
	}

	/**
	 * Unchecked cast: the caller's target type must match the view, or a ClassCastException
	 * surfaces at the assignment.
	 */
	public <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}

	/**
	 * toolBarId must exist in the current layout, otherwise findView returns null and setTitle
	 * throws.
	 */
	public void setToolBar(int toolBarId, int titleId, int logoId) {
		toolbar = findView(toolBarId);
		toolbar.setTitle(titleId);
		toolbar.setLogo(logoId);
		setSupportActionBar(toolbar);
	}

	/**
	 * Zero or empty option fields are skipped, while options.title is applied unconditionally.
	 * When visible is set, an iconResId of 0 falls back to the uikit back arrow, and that fallback
	 * is written into the caller's options object; the navigation click then goes to
	 * onNavigateUpClicked.
	 */
	public void setToolBar(int toolBarId, ItemInfo options) {
		toolbar = findView(toolBarId);
		if (options.marginLeft != 0) {
			toolbar.setTitle(options.marginLeft);
		}
		toolbar.setTitle(options.title);

		if (options.marginTop != 0) {
			toolbar.setLogo(options.marginTop);
		}
		if (options.paddingLeft != 0) {
			// Nonzero paddingLeft and paddingTop are resolved as color resource ids through
			// mActivtiy.
			toolbar.setBackgroundColor(mActivtiy.getResources().getColor(options.paddingLeft));
		}
		if (options.paddingTop != 0) {
			toolbar.setTitleTextColor(mActivtiy.getResources().getColor(options.paddingTop));
		}
		if (!TextUtils.isEmpty(options.subtitle)) {
			toolbar.setSubtitle(options.subtitle);
		}
		setSupportActionBar(toolbar);
		if (options.visible) {
			if (options.iconResId == 0) {
				options.iconResId = com.netease.nim.uikit.R.drawable.icon_back;
			}
			toolbar.setNavigationIcon(options.iconResId);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNavigateUpClicked();
				}
			});
		}
	}

	/**
	 * Override to change what the toolbar's navigation icon does; by default it acts as back.
	 */
	public void onNavigateUpClicked() {
		onBackPressed();
	}

	public Toolbar getToolBar() {
		return toolbar;
	}

	/**
	 * Toggles the volume popup above imageView. An opening call inflates a content view, wires its
	 * buttons and shows the popup, while the following call only clears opened. For models
	 * ZN322311, ZN322321 and ZN322331, plus and minus send a request to the robot account; other
	 * models use callBack. Mute is made visible only for ZN22101 and otherwise keeps the layout's
	 * visibility.
	 */
	protected void addFloatingButtonClick(ImageView imageView, final VolumeCallback callBack) {
		if (!opened) {
			//设置contentView
			View contentView = LayoutInflater.from(this).inflate(R.layout.pop_volume, null);
			ImageView iv_volume_plus = (ImageView) contentView.findViewById(R.id.iv_volume_plus);
			ImageView iv_volume_minus = (ImageView) contentView.findViewById(R.id.iv_volume_minus);
			ImageView iv_volume_mute = (ImageView) contentView.findViewById(R.id.iv_volume_mute);


			if (RobotSettings.getRobotType().equals("ZN22101")) {
				iv_volume_mute.setVisibility(View.VISIBLE);
			}
			// Measuring with UNSPECIFIED gives the content's natural size before it is attached,
			// which the offset below needs.
			contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			int measuredWidth = contentView.getMeasuredWidth();
			int measuredHeight = contentView.getMeasuredHeight();

			// The anchor needs fixed layout sizes, since WRAP_CONTENT or MATCH_PARENT give
			// negative values. The popup is centred above the anchor: for a 100×100 anchor and a
			// 60×200 popup, x = 50 − 30 = 20 and y = −(200 + 100 + 30) = −330, so its bottom sits
			// 30 px above the anchor's top.
			int width = imageView.getLayoutParams().width;
			int height = imageView.getLayoutParams().height;

			if (mPopupWindow == null) {
				// Uses ContextUtil's context rather than this activity. It is focusable and
				// outside-touchable, so a tap outside dismisses it and resets opened.
				mPopupWindow = new CustomPopWindow.PopupWindowBuilder(ContextUtil.getContext())
						.setView(contentView)
						.size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
						.setFocusable(true)
						.setOutsideTouchable(true)
						.setOnDissmissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								opened = false;
							}
						})
						.create();//创建PopupWindow
			}
			//显示PopupWindow
			mPopupWindow.showAsDropDown(imageView, (int) (width * 0.5 - measuredWidth * 0.5), -(measuredHeight + height + 30));

			iv_volume_plus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (RobotSettings.getRobotType().equals("ZN322311") ||
							RobotSettings.getRobotType().equals("ZN322321") ||
							RobotSettings.getRobotType().equals("ZN322331")) {
						// Each tap reads a fresh Volume from the volume_template.json template,
						// sets oper to "up", and sends it to the current model's robot account;
						// VolumeUpCallback toasts on success.
						Volume global = NotificationHelper.readObject("volume_template.json", Volume.class);
						global.getContent().setOper("up");
						NotificationHelper.getInstance().sendRequest(getDefaultRobotAccount(), global, new VolumeUpCallback(this));
					} else {
						callBack.onVolumeUp();
					}


				}
			});
			iv_volume_minus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Same path as volume up, with oper set to "down" and VolumeDownCallback.
					if (RobotSettings.getRobotType().equals("ZN322311") ||
							RobotSettings.getRobotType().equals("ZN322321") ||
							RobotSettings.getRobotType().equals("ZN322331")) {
						Volume global = NotificationHelper.readObject("volume_template.json", Volume.class);
						global.getContent().setOper("down");
						NotificationHelper.getInstance().sendRequest(getDefaultRobotAccount(), global, new VolumeDownCallback(this));
					} else {
						callBack.onVolumeDown();
					}

				}
			});
			iv_volume_mute.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callBack.onMute();
				}
			});
			// Marks the popup as shown, so the next call takes the else branch.
			opened = true;
		} else {
			opened = false;
		}
	}

	/**
	 * Does nothing here; overriding it lets a subclass react to UIKitEvent posts.
	 */
	public void onEvent(UIKitEvent event) {
	}

	/**
	 * Opens the protocol screen as a new task, clearing the current one, with isFirstLaunch set to
	 * true.
	 */
	public void onEvent(ProtocolStub event) {
		Intent intent = new Intent(this, ProtocolActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("isFirstLaunch", true);
		startActivity(intent);
	}

	@Override
	public void showLoading() {
		LoadingDialog.showLoading(this, 5000, new LoadingTimeoutHandler(this));
	}


	@Override
	public void hiddenLoading() {
		LoadingDialog.hideLoading();
	}

	/**
	 * Wipes the stored account data through AccountStore.clear and restarts on the login screen in
	 * a new task, clearing the current task's activities.
	 */
	public void onEvent(LoginEvent loginEvent) {
		Log.e("TAG", "onEvent: loginevent ");
		AccountStore.clear();
		Intent intent = new Intent(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * Called from onDestroy. Calling it again, or before onCreate has registered the receivers,
	 * makes unregisterReceiver throw IllegalArgumentException.
	 */
	public void release() {
		unregisterReceiver(mFinishReceiver);
		unregisterReceiver(exitReceiver);
		EventBus.getDefault().unregister(this);
	}

	private void initFinshFilter() {

		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("finish");
		registerReceiver(mFinishReceiver, mFilter);
	}

	/**
	 * Finishes on a "finish" broadcast, so one broadcast closes every UI that is currently
	 * registered.
	 */
	private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, android.content.Intent intent) {
			if ("finish".equals(intent.getAction())) {
				Log.e("#########", "I am " + UI.this.getLocalClassName()
						+ ",now finishing myself...");
				finish();
			}
		}

	};

	/**
	 * Same logic as ActivityLauncher.getUserInfo2: it reparses the JSON on each call, or posts
	 * LoginEvent and returns null when nothing is stored.
	 */
	public UserInfo getUserInfo() {
		String userInfoString = (String) SpUtil.get("key_user_info", "");
		if (!StringUtil.isEmpty(userInfoString)) {
			return JsonUtil.fromJson2(userInfoString, UserInfo.class);
		}
		EventBus.getDefault().post(new LoginEvent());
		return null;
	}


	/**
	 * Returns the guid of the profile's baby info, or null when there is no profile or no baby
	 * info.
	 */
	public String getUserGuid() {
		String userGuid = null;
		UserInfo userInfo = getUserInfo();
		UserInfo.BabiesBean.DataBeanX babyInfo = userInfo == null ? null : userInfo.getBabyInfo();
		if (babyInfo != null) {
			userGuid = babyInfo.getGuid();
		}
		return userGuid;
	}

	public String getRobotSerialNo() {
		String type = RobotSettings.getRobotType();
		return getRobotSerialNo(type);
	}

	/**
	 * Returns the serial number of the robot of the given model type, or null when the profile or
	 * that robot is absent.
	 */
	public String getRobotSerialNo(String type) {
		String robotSerialNo = null;

		UserInfo userInfo = getUserInfo();
		UserInfo.BabiesBean.DataBeanX.RobotsBean.DataBean robotData = userInfo == null ? null : userInfo.getRobotData(type);
		if (robotData != null) {
			robotSerialNo = robotData.getSerial_no();
		}
		return robotSerialNo;
	}

	/**
	 * The returned fragment may be one already in the container rather than the argument.
	 */
	public TFragment addFragment(TFragment fragment) {
		List<TFragment> fragments = new ArrayList<TFragment>(1);
		fragments.add(fragment);
		fragments = addFragments(fragments);
		return fragments.get(0);
	}

	/**
	 * Reuses whatever fragment already sits in each container and adds only into empty ones,
	 * committing once and only if something was added. For example, given A and B where A's
	 * container already holds X, the result is [X, B] and only B is added. An occupant that is not
	 * a TFragment throws ClassCastException.
	 */
	public List<TFragment> addFragments(List<TFragment> fragments) {
		List<TFragment> addedFragments = new ArrayList<>(fragments.size());

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		int index = 0;
		boolean commitAllow = false;
		for (int i = 0; i < fragments.size(); i++) {
			TFragment fragment = fragments.get(i);
			int containerId = fragment.getContainerId();
			TFragment fragmentById = (TFragment) fragmentManager.findFragmentById(containerId);
			if (fragmentById == null) {
				fragmentById = fragment;
				fragmentTransaction.add(containerId, fragmentById);
				commitAllow = true;
			}
			addedFragments.add(index++, fragmentById);
		}
		if (commitAllow) {
			try {
				fragmentTransaction.commitAllowingStateLoss();
			} catch (Exception e) {
			}
		}
		return addedFragments;
	}

	/**
	 * Show and hide commit with state loss allowed, so a call after onSaveInstanceState goes
	 * through, but the change may not survive a restore.
	 */
	public void showFragment(TFragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.show(fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	public void hiddenFragment(TFragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.hide(fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	public TFragment switchContent(TFragment fragment) {
		return switchContent(fragment, false);
	}

	/**
	 * Replaces whatever is in the fragment's container; with addToBackStack, back undoes the
	 * replacement. Commit exceptions are caught, and the argument is returned either way.
	 */
	protected TFragment switchContent(TFragment fragment, boolean addToBackStack) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		int containerId = fragment.getContainerId();
		fragmentTransaction.replace(containerId, fragment);
		if (addToBackStack) {
			fragmentTransaction.addToBackStack(null);
		}
		try {
			fragmentTransaction.commitAllowingStateLoss();
		} catch (Exception e) {

		}
		return fragment;
	}


	/**
	 * 判断键盘是否显示
	 */
	protected boolean isKeyboardShowed(View view) {
		// Treats a true result from hideSoftInputFromWindow as "keyboard was up" and shows it
		// again right away for the view.
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
			imm.showSoftInput(view, 0);
			return true;
		}
		return false;
	}

	/**
	 * 显示键盘
	 *
	 * @param view 用来获取焦点，有些视图无法直接获取焦点。
	 */
	protected void showKeyboardDelayed(View view) {
		if (view != null) {
			view.requestFocus();
		}
		getHandler().postDelayed(new FocusKeyboardTask(this, view), 200);
	}

	/**
	 * 显示键盘或者隐藏键盘
	 */
	protected void showKeyboard(boolean show) {
		// With no focused view, showing forces a toggle. Hiding needs a focused view and otherwise
		// does nothing.
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (show) {
			if (getCurrentFocus() == null) {
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			} else {
				imm.showSoftInput(getCurrentFocus(), 0);
			}
		} else {
			if (getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * Creates the shared static handler on first use, on the main looper, so posted tasks run on
	 * the UI thread.
	 */
	protected final Handler getHandler() {
		if (handler == null) {
			handler = new Handler(getMainLooper());
		}
		return handler;
	}


	/**
	 * Returns getNim().getAccid() of the current model's robot, or null when the profile or that
	 * robot is missing.
	 */
	public String getDefaultRobotAccount() {
		UserInfo.BabiesBean.DataBeanX.RobotsBean.DataBean data;
		String robotType = RobotSettings.getRobotType();
		UserInfo userInfo = getUserInfo();
		data = userInfo == null ? null : userInfo.getRobotData(robotType);
		if (data != null) {
			return data.getNim().getAccid();
		}
		return null;
	}

	/**
	 * Registered in onCreate for EXITACTION and unregistered in release.
	 */
	ExitReceiver exitReceiver = new ExitReceiver();

	class ExitReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	}

	/**
	 * Builds a confirm dialog naming the robot. The positive button starts originIntent and
	 * finishes this screen, while the negative button and a first back key press both go back;
	 * repeated back events are not consumed here.
	 */
	protected void showBindTip(final Context context, final Intent originIntent) {
		ConfirmDialog dialog = ConfirmDialog.build(context, "提示"
				, "请先绑定" + RobotSettings.getRobotName()
				, "前往绑定", "返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ActivityLauncher.launch(context, originIntent);
						UI.this.finish();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						onBackPressed();
					}
				}, new int[]{R.color.app_base_color, R.color.app_base_color});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
					onBackPressed();
					return true;
				}
				return false;
			}
		});
	}
}
