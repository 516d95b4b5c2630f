/*
 * Sends the AI message feed requests through the auth service and hands each result to the
 * caller's callback through a new subscriber per call: AiMessageListSubscriber for the list query
 * and AiObjectSubscriber for deletion.
 */
package com.raltazo.robot.aichat;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;

import java.util.List;

public class AiMessageRepository {

    /**
     * pageSize, lastId and deviceModel are forwarded unchanged to getFeedList. Any paging rules for them
     * are decided by the service, not by this code.
     */
    public void queryAiMessages(String babyGuid, int pageSize, String lastId, String deviceModel,
                                HttpUtils.ResponseCallback<List<AiMessageBean>> callback) {
        // The request is built on every call, passed through the io_main transformer and then
        // subscribed; the subscription is not kept, so the result reaches the caller only through
        // callback.
        RobotServiceFactory.getAuthService().getFeedList(babyGuid, pageSize, lastId, deviceModel)
                .compose(RxSchedulers.<List<AiMessageBean>>io_main())
                .subscribe(new AiMessageListSubscriber(this, callback));
    }

    public void deleteAiMessage(String babyGuid, String messageId,
                                HttpUtils.ResponseCallback<Object> callback) {
        RobotServiceFactory.getAuthService().deleteFeed(babyGuid, messageId)
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new AiObjectSubscriber(this, callback));
    }
}
