/*
 * Front end to the notification dispatcher: initialize registers it with an ActionContentParser,
 * setListener forwards platform notifications to a listener, and sendRequest wraps a callback in a
 * PendingRequest and sends it. initialize must run before sendRequest, since the dispatcher has no
 * parser until then.
 */
package com.raltazo.robot.im.notification;

import com.raltazo.intell.commonlib.utils.AssetUtils;
import com.raltazo.intell.commonlib.utils.ContextHolder;
import com.raltazo.intell.commonlib.utils.JsonUtils;

public class NotificationHelper{

    static class Holder{
        private final static NotificationHelper INSTANCE = new NotificationHelper();
    }
    public static NotificationHelper getInstance(){
      return   Holder.INSTANCE;
    }

    public static <T> T readObject(String fileName, Class<T> tClass) {
        // Reads a JSON asset by file name and parses it into tClass, without going through the
        // dispatcher.
        String json = AssetUtils.readText(ContextHolder.getContext(), fileName);
        return JsonUtils.fromJson2(json, tClass);
    }
    public static void setContentParser(ContentParser contentParser){
        NotificationDispatcher.getInstance().register(contentParser);
    }

    public static void initialize(){
        setContentParser(new ActionContentParser());
    }

    public void setListener(NotificationListener listener){
        NotificationDispatcher.getInstance().setListener(listener);
    }

    public void sendRequest(String sessionId, Object object, Callback<?> callback){
        // The object is serialized to JSON first, so its action field decides which reply it is
        // paired with.
        sendRequest(sessionId, JsonUtils.toJson(object), callback);
    }

    public void sendRequest(String sessionId, String content, Callback<?> callback){
        PendingRequest request = PendingRequest.create(callback);
        NotificationDispatcher.getInstance().sendRequest(sessionId, content, request);
    }
}
