package com.raltazo.robot.ui.steam;

import android.view.DragEvent;
import android.view.View;

import com.netease.nimlib.sdk.RobotEnd;
import com.raltazo.robot.api.RobotServiceImpl;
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

import testsupport.Backend.Result;
import testsupport.Family;

/**
 * The family with a bound small robot (ZN322311) chosen, logged in to IM; plus the media and drag
 * events the steam screens take.
 */
public final class SteamFamily extends Family {
    /**
     * The robot's IM session id: "r" followed by SMALL. Pushes to the robot are asserted against
     * it.
     */
    public static final String ROBOT = "r" + SMALL;
    static final RobotServiceImpl api = RobotServiceImpl.getInstance();

    /**
     * The order matters: bind and refresh come first, because the IM login info is taken from the
     * refreshed user. That info is then saved before ImManager is created.
     */
    public SteamFamily() {
        super(true);
        bind(SMALL, "ZN322311");
        UserInfo user = refresh();
        RobotSettings.setRobotType("ZN322311");
        RobotEnd.reset();
        LoginInfoStore.saveLoginInfo(user.getNim().getAccid(), user.getNim().getToken());
        new ImManager(RuntimeEnvironment.getApplication());
    }

    /** Saves a work for the baby as the editor would send it. */
    public void addWork(String json) {
        // get() is called so addWork returns only after the call has answered.
        Result<Void> created = new Result<>();
        api.addSteam(babyGuid, json, created);
        created.get();
    }

    public List<SteamList.DataBean> works() {
        Result<SteamList> list = new Result<>();
        // Asks for page "1" with page size "50".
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
        // DragEvent has no public constructor, so the action and local state are set by
        // reflection. The listener is read from the view's listener info, so `target` must have an
        // OnDragListener set, or this throws.
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        ReflectionHelpers.setField(event, "mLocalState", dragged);
        Object info = ReflectionHelpers.callInstanceMethod(target, "getListenerInfo");
        View.OnDragListener listener = ReflectionHelpers.getField(info, "mOnDragListener");
        listener.onDrag(target, event);
    }

    /** Drags dragged over target and drops it there. */
    public static void drop(View target, View dragged) {
        // Sends the full sequence as the platform does. A listener may depend on STARTED and
        // ENTERED before DROP.
        drag(target, DragEvent.ACTION_DRAG_STARTED, dragged);
        drag(target, DragEvent.ACTION_DRAG_ENTERED, dragged);
        drag(target, DragEvent.ACTION_DROP, dragged);
        drag(target, DragEvent.ACTION_DRAG_ENDED, dragged);
    }
}
