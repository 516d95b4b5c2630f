/*
 * Base fragment that keeps its root view across view re-creation and tracks whether onDestroy has
 * run. It is registered with the default EventBus from onCreateView until onDestroyView. Helpers
 * post work through one static Handler, with wrappers that skip the work once the fragment is
 * detached. Others control the keyboard, set up the toolbar from resources or an ItemInfo, and
 * read the user record stored as JSON in preferences. A missing record posts a LoginEvent.
 * showLoading pairs a loading dialog with an 8-second timeout callback.
 */
package com.raltazo.robot.common.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.net.config.ItemInfo;

import com.raltazo.intell.commonlib.uikit.UiEvent;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.view.LoadingDialog;

import de.greenrobot.event.EventBus;

public abstract class TFragment extends Fragment {
    /**
     * Set true in onDestroy and cleared in onActivityCreated; false for a new instance.
     */
    private boolean destroyed;

    /**
     * One Handler shared by every TFragment, bound to the looper of the thread that first loads
     * this class.
     */
    private static final Handler handler = new Handler();

    private int containerId;

    private Toolbar toolbar;
    protected View rootView;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    protected <T extends View> T findView(int id) {

        // Works only while the fragment has a view, since getView() is null otherwise. The cast is
        // unchecked, so a wrong T fails at the caller's assignment.
        return (T) getView().findViewById(id);
    }

    /**
     * Returns null when no user record is stored or no robot matches the current robot type.
     */
    public String getDefaultRobotAccount() {
        String robotName = RobotSettings.getRobotType();
        UserInfo userInfo = getUserInfo();
        // getUserInfo has already posted a LoginEvent in this case.
        if (userInfo == null) {
            return null;
        }
        UserInfo.BabiesBean.DataBeanX.RobotsBean.DataBean robotInfo = userInfo.getRobotData(robotName);
        if (robotInfo != null) {
            return robotInfo.getNim().getAccid();
        }
        return null;
    }

    protected final Handler getHandler() {
        return handler;
    }

    protected final void postDelayed(Runnable r, long delay) {
        // The wrapper checks isAdded only when it fires, so the Handler keeps a reference to this
        // fragment until then.
        handler.postDelayed(new DelayedRunnable(this, r), delay);
    }

    protected final void postRunnable(Runnable runnable) {
        handler.post(new PostRunnable(this, runnable));
    }

    protected void showKeyboard(boolean show) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im == null) {
            return;
        }

        if (show) {
            if (activity.getCurrentFocus() == null) {
                // With nothing focused there is no target view for showSoftInput, so the input
                // method is toggled instead.
                im.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            } else {
                im.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            // Hiding needs a window token, so nothing happens when no view has focus.
            if (activity.getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void hideKeyboard(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im == null) {
            return;
        }
        im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 是否已调用onDestroy()
     */
    protected final boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.debug("fragment: " + getClass().getSimpleName() + " onActivityCreated()");
        destroyed = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty onEvent(UiEvent) below gives this registration a subscriber method;
        // onDestroyView unregisters, pairing both with the view's lifetime.
        EventBus.getDefault().register(this);

        // Built only once per instance; later calls reuse it, so its views and their state survive
        // view re-creation.
        if (rootView == null) {
            rootView = onCreateFragmentView(inflater, container, savedInstanceState);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，
        //要不然会发生这个rootView已经有parent的错误。
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    public abstract View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("fragment: " + getClass().getSimpleName() + " onDestroy()");
        destroyed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    public void onEvent(UiEvent event) {

    }

    /**
     * tile is a title resource and icon a logo resource. The host activity must be an
     * AppCompatActivity, or the cast throws.
     */
    public void setToolBar(int id, int tile, int icon) {
        toolbar = (Toolbar) findView(id);
        toolbar.setTitle(tile);
        toolbar.setLogo(icon);
        AppCompatActivity act = (AppCompatActivity) getActivity();
        act.setSupportActionBar(toolbar);
    }

    public void setToolBar(int id, ItemInfo info) {
        toolbar = (Toolbar) findView(id);
        // marginLeft is used as a title resource and marginTop as a logo resource, with 0 meaning
        // unset. A non-empty title string wins because it is set after the resource.
        if (info.marginLeft != 0) {
            toolbar.setTitle(info.marginLeft);
        }
        if (!TextUtils.isEmpty(info.title)) {
            toolbar.setTitle(info.title);
        }
        if (info.marginTop != 0) {
            toolbar.setLogo(info.marginTop);
        }

        AppCompatActivity act = (AppCompatActivity) getActivity();
        act.setSupportActionBar(toolbar);
        // The navigation icon and its click handling are added only when visible is set; clicks go
        // to onNavigateUpClicked, which subclasses may override.
        if (info.visible) {
            toolbar.setNavigationIcon(info.iconResId);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigateUpClicked();
                }
            });
        }
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    public void onNavigateUpClicked() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.onBackPressed();
    }

    protected UserInfo getUserInfo() {
        // The user record is a JSON string under "key_user_info", read with an empty default.
        String userInfo = (String) PreferenceUtils.get("key_user_info", "");
        if (!StringUtils.isEmpty(userInfo)) {
            return JsonUtils.fromJson(userInfo, UserInfo.class);
        } else {
            // With no stored record, subscribers receive a LoginEvent and the caller gets null.
            EventBus.getDefault().post(new LoginEvent());
            return null;
        }
    }

    public void showLoading() {
        // The dialog times out after 8000 ms, and NetworkCheckCallback then handles the timeout.
        LoadingDialog.show(this.getContext(), 8000, new NetworkCheckCallback(this));
    }

    public void hiddenLoading() {
        LoadingDialog.dismiss();
    }
}
