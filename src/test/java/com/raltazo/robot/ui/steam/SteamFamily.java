package com.raltazo.robot.ui.steam;

import android.view.DragEvent;
import android.view.View;

import com.netease.nimlib.sdk.RobotEnd;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.bzcomponent.entity.LoginToken;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.ImManager;
import com.raltazo.robot.im.LoginInfoStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.RobotCloudServer;
import butterknife.internal.DebouncingOnClickListener;
import testsupport.Backend;
import testsupport.Backend.Result;

/**
 * A parent signed up on the stand-in backend with one baby and a bound small robot (ZN322311),
 * kept as the app keeps it, and logged in to IM; plus the drag events the timeline takes.
 */
public final class SteamFamily {
    public static final String ROBOT = "rRS3223110001";
    static final RobotServiceImpl api = RobotServiceImpl.getInstance();
    public final RobotCloudServer server = Backend.start();
    public final String babyGuid;

    public SteamFamily() {
        // A click's debounce is lifted by a post that an earlier test's main looper may have dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Result<SendAuthCode> sent = new Result<>();
        api.sendAuthCode("13800000001", sent);
        sent.get();
        Result<Void> created = new Result<>();
        api.submitRequest("13800000001", "secret", server.smsCode("13800000001"), created);
        created.get();
        Result<LoginToken> login = new Result<>();
        api.loginWithCode("13800000001", "secret", login);
        login.get();
        Result<CreateBabyInfo> baby = new Result<>();
        api.createBabyInfo("豆豆", "2016-03-09", "妈妈", "female", baby);
        babyGuid = baby.get().getGuid();
        Result<DeviceBind> bound = new Result<>();
        api.bindDevice(babyGuid, "RS3223110001", "ZN322311", server.ottCode("RS3223110001"), bound);
        bound.get();
        Result<UserInfo> user = new Result<>();
        api.getUserInfo("babies", user);
        PreferenceUtils.putString("key_user_info", JsonUtils.toJson(user.get()));
        RobotSettings.setRobotType("ZN322311");
        RobotEnd.reset();
        LoginInfoStore.saveLoginInfo(user.get().getNim().getAccid(), user.get().getNim().getToken());
        new ImManager(RuntimeEnvironment.getApplication());
    }

    /** Saves a work for the baby as the editor would send it. */
    public void addWork(String json) {
        Result<Void> created = new Result<>();
        api.updateSettings(babyGuid, json, created);
        created.get();
    }

    public List<SteamList.DataBean> works() {
        Result<SteamList> list = new Result<>();
        api.getSteamList(babyGuid, "1", "50", list);
        return list.get().getData();
    }

    /** Lets Robolectric's media player open these raw clips. */
    public static void playable(int... rawIds) {
        for (int id : rawIds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    /** Delivers a drag event of the given action to the drag listener of target. */
    public static void drag(View target, int action, View dragged) {
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        ReflectionHelpers.setField(event, "mLocalState", dragged);
        Object info = ReflectionHelpers.callInstanceMethod(target, "getListenerInfo");
        View.OnDragListener listener = ReflectionHelpers.getField(info, "mOnDragListener");
        listener.onDrag(target, event);
    }

    /** Drags dragged over target and drops it there. */
    public static void drop(View target, View dragged) {
        drag(target, DragEvent.ACTION_DRAG_STARTED, dragged);
        drag(target, DragEvent.ACTION_DRAG_ENTERED, dragged);
        drag(target, DragEvent.ACTION_DROP, dragged);
        drag(target, DragEvent.ACTION_DRAG_ENDED, dragged);
    }
}
