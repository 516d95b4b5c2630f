/*
 * Singleton that both receives NIM custom notifications and sends JSON commands to the current
 * robot. observeNotifications registers this instance, and onEvent forwards to handleNotification.
 * There, "platform" sessions are mapped by their "id" field to EventBus events, and others by
 * their "action" field to sleep handling plus the proxy listener. Outgoing send methods build a
 * payload, usually from a JSON asset template, and pass it to OfflineNotifier addressed to
 * getRobotAccid(). The two listener fields are shared state, set by setters or request methods and
 * cleared by release.
 */
package com.raltazo.robot.im;

import android.content.Context;
import android.text.format.DateFormat;

import com.raltazo.intell.commonlib.utils.AppUtils;
import com.raltazo.intell.commonlib.utils.AssetUtils;
import com.raltazo.intell.commonlib.utils.GzipUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.robot.bzcomponent.entity.HelpTalkTemplate;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.PlayAction;
import com.raltazo.robot.bzcomponent.entity.PlayTemplate;
import com.raltazo.robot.bzcomponent.entity.SteamCreate;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.bzcomponent.entity.Volume;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.NetConnectedEvent;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.entity.SteamTemplate;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import de.greenrobot.event.EventBus;

public class RobotMessageManager implements Observer<CustomNotification> {

    /**
     * Called at the end of dispatchAction for every action that parses to a RobotCommand,
     * including ones the switch does not handle.
     */
    public interface ProxyListener {
        void onProxySuccess(RobotCommand command, CustomNotification note);
    }

    /**
     * 监听机器人休眠相关的回复
     *
     * @deprecated
     */
    @Deprecated
    public interface SleepCallback {
        void onSleep(RobotSleep robotSleep);
    }

    /**
     * Only one callback is held at a time. requestSleepStatus, sendHibernate and setSleepCallback
     * each replace it.
     */
    private SleepCallback sleepCallback;
    private ProxyListener proxyListener;

    /**
     * Reads and parses the asset again on every call, so each send starts from the template's file
     * contents.
     */
    public static <T> T readJsonAsset(String filename, Class<T> clazz) {
        String str = AssetUtils.readAsset(AppUtils.getContext(), filename);
        return JsonUtils.fromJson2(str, clazz);
    }

    private String getCustomAction(Context context) {
        return context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION";
    }

    /**
     * Holder idiom: INSTANCE is built when Holder is first loaded, at the first getInstance call,
     * and JVM class initialization makes that happen once.
     */
    static class Holder {
        public static RobotMessageManager INSTANCE = new RobotMessageManager();
    }

    public static RobotMessageManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Saves the raw reply first, then hands the callback the value reloaded from RobotSettings, so
     * the callback sees what was stored.
     */
    private void handleSleepOn(String content) {
//        保存休眠信息
        RobotSettings.saveRobotSleep(content);
        if (sleepCallback != null) {
            sleepCallback.onSleep(RobotSettings.loadRobotSleep());
        }
    }

    private boolean isNotPlatform(CustomNotification notification) {
        return !notification.getSessionId().equals("platform");
    }

    /**
     * For LE_PLAY replies the callback gets null instead of sleep data.
     */
    private void resetSleepCallback(String content) {
        if (sleepCallback != null) {
            sleepCallback.onSleep(null);
        }
    }

    private boolean isPlatform(CustomNotification notification) {
        return notification.getSessionId().equals("platform");
    }

    /**
     * Routing key is the "action" field, defaulting to "". For example, {"action":"202"} parses to
     * ONSHUT_ROBOT and goes to handleShutdown.
     */
    private void dispatchAction(CustomNotification notification) {
        String json = notification.getContent();
        String action = JsonUtils.getString(json, "action", "");
        RobotCommand command = RobotCommand.parse(action);
        // Unrecognized actions stop here, so the proxy listener never sees them.
        if (command == null) {
            return;
        }
        switch (command) {
            case GET_SLEEP:
                handleSleepOn(json);
                break;
            case ONSHUT_ROBOT:
                handleShutdown(json);
                break;
            case LE_PLAY:
            case HELP_TAK:
                resetSleepCallback(json);
                break;
        }
        if (proxyListener != null) {
            proxyListener.onProxySuccess(command, notification);
        }
    }

    /**
     * Same store-then-reload sequence as handleSleepOn, used for "202" replies.
     */
    private void handleShutdown(String content) {
        RobotSettings.saveRobotSleep(content);
        if (sleepCallback != null) {
            LogUtils.debug("test");
            sleepCallback.onSleep(RobotSettings.loadRobotSleep());
        }
    }

    /**
     * Routes on the "id" field rather than "action". "user.connect.kicked" and
     * "robot.disconnect.success" both post RefreshUserEvent, while "robot.network.connected" posts
     * NetConnectedEvent. Other ids are only logged.
     */
    private void dispatchEvent(CustomNotification notification) {
        String json = notification.getContent();
        String id = JsonUtils.getString(json, "id", "");
        RobotCommand command = RobotCommand.parse(id);
        LogUtils.debug("notification = " + json);
        if (command != null) {
            switch (command) {
                case USER_CONNECT_KICKED:
                case ROBOT_DISCONNECT_SUCCESS:
//                    通知刷新用户列表
                    EventBus.getDefault().post(new RefreshUserEvent());
                    break;
                case ROBOT_NETWORK_CONNECTED:
                    EventBus.getDefault().post(new NetConnectedEvent());
                    break;
            }
        }
    }

    /**
     * 获取当前机器人的accid
     */
    public String getRobotAccid() {
        // Returns null if no user info is stored (getUserInfo then also posts LoginEvent) or no
        // robot matches the saved type. Every send method passes that null on, and OfflineNotifier
        // then sends nothing.
        String type = RobotSettings.getRobotType();
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return null;
        }
        UserInfo.BabiesBean.DataBeanX.RobotsBean.DataBean data = userInfo.getRobotData(type);
        if (data != null) {
            return data.getNim().getAccid();
        }
        return null;
    }

    /**
     * 设置休息间隔提醒时间
     */
    public void sendRestInterval(int seconds) {
        // Starts from the bundled robot_sleep.json rather than stored sleep data, forces action
        // "203" and always turns the alarm on.
        String json = AssetUtils.readAsset(AppUtils.getContext(), "robot_sleep.json");
        RobotSleep data = JsonUtils.fromJson2(json, RobotSleep.class);
        data.setAction("203");
        data.getContent().getSettings().setRest_interval_alarm(true);
        data.getContent().getSettings().setRest_interval(seconds);
        String content = JsonUtils.toJson(data);
        OfflineNotifier.sendNotificationOptional(getRobotAccid(), content, true);
    }

    /**
     * The SteamCreate is serialized to JSON, compressed with GzipUtils and placed in content.steam
     * under action "300".
     */
    public void sendSteam(SteamCreate steamCreate) {
//        发送300 action包
        SteamTemplate steam = new SteamTemplate();
        SteamTemplate.ContentBean content = new SteamTemplate.ContentBean();
        steam.setAction(RobotCommand.STEAM.value);

        String json = JsonUtils.toJson(steamCreate);
        String msg = GzipUtils.compress(json);

        LogUtils.debug("pusshSteam:" + JsonUtils.toJson(steamCreate));
        content.setSteam(msg);
        steam.setContent(content);

        LogUtils.debug(JsonUtils.toJson(steam));
        OfflineNotifier.sendNotification(getRobotAccid(), JsonUtils.toJson(steam));
    }

    public void setProxyListener(ProxyListener proxyListener) {
        this.proxyListener = proxyListener;
    }

    /**
     * The callback is stored before the "201" request goes out, so the reply handled by
     * handleSleepOn reaches it.
     */
    public void  requestSleepStatus(SleepCallback sleepCallback) {
        this.sleepCallback = sleepCallback;
        OfflineNotifier.sendNotification(getRobotAccid(), "{\"action\": \"201\"}");
    }

    /**
     * Notifications from session "platform" are system events; any other session id is treated as
     * a robot reply.
     */
    public void handleNotification(CustomNotification notification) {
        LogUtils.debug("receive custom notification: " + notification.getContent()
                + " from account:" + notification.getFromAccount() + "time:" + DateFormat.format("yyyy-MM-dd HH:mm", notification.getTime())
                + " from :" + notification.getSessionId() + "/" + notification.getSessionType());
        // 系统消息分发
        if (isPlatform(notification)) {
            dispatchEvent(notification);
            return;
        }
        if (isNotPlatform(notification)) {
            dispatchAction(notification);
        }
    }

    /**
     * 将任意对象转成JSON后发送给当前机器人
     */
    public <T> void sendObject(T t) {
        OfflineNotifier.sendNotification(getRobotAccid(), JsonUtils.toJson(t));
    }


    public void sendHelpTalk(String msg) {
        HelpTalkTemplate template = readJsonAsset("tts_template.json", HelpTalkTemplate.class);
        // Writes the text into the second entry of the template's data list, so tts_template.json
        // must hold at least two entries.
        template.getContent().getData().get(1).getObject().setText(msg);
        OfflineNotifier.sendNotification(getRobotAccid(), JsonUtils.toJson(template));
    }


    public void sendPlayMusic(String url, boolean value) {
        PlayTemplate fromJson = readJsonAsset("music_template.json", PlayTemplate.class);
        fromJson.getContent().getData().get(1).getObject().setMedia_url(url);
        // When value is false, the directives of that same second entry are removed, so only the
        // media URL is sent.
        if (!value)           fromJson.getContent().getData().get(1).setDirectives(null);
        OfflineNotifier.sendNotification(getRobotAccid(), JsonUtils.toJson(fromJson));
        LogUtils.debug("playTemplate = " + JsonUtils.toJson(fromJson));
    }

    public void setNeedAction(boolean isOn) {
        PlayAction playAction = readJsonAsset("play_action_template.json", PlayAction.class);
        // Sets "204" explicitly, whatever action the template file holds.
        playAction.setAction("204");
        playAction.getContent().getSetting().setPlay_action_switch(isOn);
        OfflineNotifier.sendNotification(getRobotAccid(), JsonUtils.toJson(playAction));
        LogUtils.debug("playAction = " + JsonUtils.toJson(playAction));
    }

    /**
     * Like sendRestInterval, but the alarm flag is the caller's choice and the send uses the
     * default online-only mode.
     */
    public void sendRestSettings(boolean alarm, int interval) {
        String json = AssetUtils.readAsset(AppUtils.getContext(), "robot_sleep.json");
        RobotSleep data = JsonUtils.fromJson2(json, RobotSleep.class);
        data.setAction("203");
        data.getContent().getSettings().setRest_interval_alarm(alarm);
        data.getContent().getSettings().setRest_interval(interval);
        String content = JsonUtils.toJson(data);
        OfflineNotifier.sendNotification(getRobotAccid(), content);
    }

    /**
     * Builds on the last sleep data stored in RobotSettings, so the robot gets back its previous
     * settings with only the action, force_hibernate and force_time changed.
     */
    public void sendHibernate(boolean hibernate, SleepCallback sleepCallback) {
        this.sleepCallback = sleepCallback;
        RobotSleep data = RobotSettings.loadRobotSleep();
        data.setAction("202");
        data.getContent().getSettings().setForce_hibernate(hibernate);
        // 1*60*30 evaluates to 1800.
        data.getContent().getSettings().setForce_time(1*60*30);
        String content = JsonUtils.toJson(data);
        OfflineNotifier.sendNotification(getRobotAccid(), content);
    }

    public void setSleepCallback(SleepCallback sleepCallback) {
        this.sleepCallback = sleepCallback;
    }

    @Override
    public void onEvent(CustomNotification notification) {
        handleNotification(notification);
    }

    public void sendVolume(String oper) {
        Volume volume = readJsonAsset("volume_template.json", Volume.class);
        volume.getContent().setOper(oper);
        OfflineNotifier.sendNotification(getRobotAccid(), JsonUtils.toJson(volume));
    }

    public SleepCallback getSleepCallback() {
        return sleepCallback;
    }

    public ProxyListener getProxyListener() {
        return proxyListener;
    }

    /**
     * An empty stored profile posts LoginEvent and returns null; otherwise the stored JSON is
     * parsed into UserInfo.
     */
    protected UserInfo getUserInfo() {
        String userInfo = (String) PreferenceUtils.get("key_user_info", "");
        if (StringUtils.isEmpty(userInfo)) {
            EventBus.getDefault().post(new LoginEvent());
            return null;
        }
        return JsonUtils.fromJson2(userInfo, UserInfo.class);
    }

    public void observeNotifications() {
        // The true argument registers this instance. Calling it again registers again rather than
        // toggling.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(this, true);
    }

    /**
     * Clears both listeners only; the NIM observer registration stays in place and incoming
     * notifications are still handled.
     */
    public void release() {
        sleepCallback = null;
        proxyListener = null;
    }

    public void sendStop() {
        // Sends action "301", the STEAM_STOP code.
        OfflineNotifier.sendNotification(getRobotAccid(), "{\"action\": \"301\"}");
    }
}
