/*
 * Routes incoming custom notifications from the NIM SDK and pairs outgoing requests with their
 * replies. register subscribes the singleton as an observer and stores the parser, so it must run
 * before onEvent or sendRequest, which both call the parser. Each incoming notification is first
 * tried as an album play-status payload, then handed whole to the listener if it comes from the
 * "platform" session, and otherwise matched by its action to a pending request whose callback gets
 * the parsed reply. sendRequest records the request under its action, sends it point-to-point and
 * starts its five-second timeout.
 */
package com.raltazo.robot.im.notification;

import android.text.format.DateFormat;
import android.util.Log;

import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.TypeUtils;
import com.raltazo.robot.entity.AlbumDataManager;
import com.raltazo.robot.entity.UpdateAlbumEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

public class NotificationDispatcher implements Observer<CustomNotification>{
    private ContentParser contentParser;
    /**
     * Requests awaiting a reply, keyed by action. A second request with the same action replaces
     * the first, so only the newer one can receive the reply. Entries leave the map only when a
     * reply arrives, not on timeout.
     */
    private HashMap<String , PendingRequest> pendingRequests = new HashMap<>();

    public NotificationListener listener;

    /**
     * Holder-class singleton, created on first call; register and setListener both act on this one
     * instance.
     */
    public static NotificationDispatcher getInstance(){
      return   Holder.INSTANCE;
    }

    private static class Holder{
        public static NotificationDispatcher INSTANCE = new NotificationDispatcher();
    }

    private boolean isPlatformSession(CustomNotification notification){
// Only the exact session id "platform" counts; replies from every other session go to request
// matching.
return   notification.getSessionId().equals("platform");
    }

    public void register(ContentParser contentParser){
        // The true argument subscribes rather than unsubscribes, so from here on the SDK delivers
        // each custom notification to onEvent.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(this, true);
        this.contentParser = contentParser;
    }

    public void setListener(NotificationListener listener){
        this.listener = listener;
    }

    @Override
    public void onEvent(CustomNotification notification) {
        LogUtils.logInfo("receive custom notification: " + notification.getContent()
                + " from account:" +notification.getFromAccount()
                + "time:" + DateFormat.format("yyyy-MM-dd HH:mm", notification.getTime())
                + " from :" + notification.getSessionId() + "/" + notification.getSessionType());


        // Every notification is tried as an album response first, whatever its session; only one
        // whose action is "400" replaces the shared album data.
        AlbumDataManager.AlbumPlayStatus.AlbumResponse albumResponse =  JsonUtils.fromJson2(notification.getContent(), AlbumDataManager.AlbumPlayStatus.AlbumResponse.class);
        if (albumResponse != null && albumResponse.get_action() != null && albumResponse.get_action().equals("400")) {
            LogUtils.logDebug("zhijin albumResponse.get_content().get_rbt_play_status():"+albumResponse.get_content().get_rbt_play_status());
            LogUtils.logDebug("zhijin albumResponse.get_content().get_uuid():"+albumResponse.get_content().get_uuid());
            AlbumDataManager.getInstance().getAlbumData().set_albumResponse(albumResponse);
            // An update event is posted only for play status "start" or "end"; other statuses are
            // stored without an event.
            if (albumResponse.get_content().get_rbt_play_status() != null && (albumResponse.get_content().get_rbt_play_status().equals("start") || albumResponse.get_content().get_rbt_play_status().equals("end"))) {
                EventBus.getDefault().post(new UpdateAlbumEvent());
            }
        }

        // if this session is a platform session,
        // pass it to the custom listener.
        if(isPlatformSession(notification)){
            if(listener != null){
                listener.onNotification(notification);
            }

            // Platform notifications stop here and never resolve a pending request, even when
            // their action matches one.
            return;
        }


        // otherwise, handle that as a request-response pair
        String action = contentParser.extractAction(notification);
        // A reply whose content carries "action":"login" resolves the request that was sent with
        // "action":"login"; an action with no stored request is ignored.
        PendingRequest request = pendingRequests.get(action);
        // A request that timed out has had its error; a late reply does not also succeed.
        if(null == request || request.getDone()){
            return;
        }
        // Set before the callback runs, so TimeoutChecker, which tests the same flag, does not
        // also report an error.
        request.setDone(true);
        // The class to parse into is read from the callback's own class by TypeUtils, not from
        // anything stored on the request.
        Class tClass = TypeUtils.getGenericClass(request.callback.getClass());

        // A reply that fails to parse into that class becomes an error callback instead of a
        // success.
        Object t = JsonUtils.fromJson2(notification.getContent(), tClass);
        if(null != t) {
            ((Callback) request.callback).onSuccess(t);
        }else{
            request.callback.onError(new NotificationException("T Class ie error"));
        }

        // Removed only here, after a matching reply; a request that timed out stays in the map
        // until a reply or a new request with its action.
        pendingRequests.remove(action);
    }

    /** 发送请求，并按 action 等待对应的响应 */
    public void sendRequest(String account, String content, PendingRequest pendingRequest){
        // The action is read from the outgoing content, so the reply must carry the same action
        // value to be matched.
        String action = contentParser.extractAction(content);
        // Stored before sending so that a fast reply can already find it.
        pendingRequests.put(action, pendingRequest);
        sendNotification(account, content, true, pendingRequest);
    }

    /**
     * 向指定账号发自定义通知
     */
    public void sendNotification(String account ,String content, boolean sendToOnlineUserOnly, PendingRequest pendingRequest){
        // A null account sends nothing and never starts the timeout, so a request stored by
        // sendRequest stays in the map with its callback not called.
        if(account==null){
            return ;
        }
        CustomNotification notification = new CustomNotification();
        // 这里以点对点个人消息为例
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        // deliver payload
        notification.setContent(content);
        // sendRequest always passes true, so its request reaches the peer only if it is online
        // when sent.
        notification.setSendToOnlineUserOnly(sendToOnlineUserOnly);

        // 发送自定义通知
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        // Starts the five-second timeout right after the notification is handed to the SDK;
        // pendingRequest must not be null here.
        pendingRequest.execute();
        Log.e("Notification", "send NotificationForOffLine to:" + account + "content:" + content);
    }

}
