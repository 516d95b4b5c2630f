package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.RetrofitClient;
import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.uikit.ListCallback;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;
import com.raltazo.robot.bzcomponent.entity.PushState;
import com.raltazo.robot.auth.RobotServiceFactory;

/**
 * Media requests against the auth service. Each call is asynchronous and returns at once; the
 * result reaches the callback through a subscriber that is built fresh for each call.
 */
public class MediaRepository {

    /**
     * io_main moves the network work off the main thread and returns the result on the main
     * thread, so callbacks may touch the UI.
     */
    public void getBaseCategories(HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService()
                .getMediaMeta()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseCategorySubscriber(this,callback));

    }

    public void getAlbum(String id,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService()
                .getAlbum(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new AlbumSubscriber(this,callback));
    }

    /**
     * The business pipeline goes through RetrofitClient.request rather than compose/subscribe, so
     * scheduling and error conversion belong to that helper.
     */
    public void getFlowAlbumList(String filterId, ListCallback callback) {
        RetrofitClient.request(
            RobotServiceFactory.getAuthService().getColumns(filterId),
            new FlowAlbumListSubscriber(this,callback)
        );
    }
    /**
     * pageIndex and pageSize are passed as given; whether pages start at zero or one is decided by
     * the server.
     */
    public void getAlbumListPage(String categoryId, String filterId, int pageIndex, int pageSize, ListCallback callback){
        RetrofitClient.request(
                RobotServiceFactory.getAuthService().getColumnAlbums(categoryId,filterId,pageIndex,pageSize),
                new AlbumListBusinessSubscriber(this,callback));
    }

    public void getMediaResource(String mediaId,String mediaResourceId,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService()
                .getMediaItem(mediaId,mediaResourceId)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaResourceSubscriber(this,callback));
    }

    /**
     * Arguments are forwarded in the same order the service takes them; swapping two String
     * parameters would still compile, so keep the order aligned.
     */
    public void getMediaList(String keyword,String fitlerId,String expressId,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService().getAlbumItems(keyword,fitlerId,expressId)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaListReplySubscriber(this,callback));

    }

    public void getAlbumListByFilter(String categoryId,String filterId, String relateId,String order,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService().getAlbums(categoryId,filterId,relateId,order)
                .compose(RxSchedulers.io_main())
                .subscribe(new AlbumListSubscriber(this,callback));

    }

    /**
     * This uses MediaListSubscriber, while getMediaList uses MediaListReplySubscriber; both
     * forward to the callback the same way.
     */
    public void getMediaListByFilter(String albumId,String filterId,String relateId,String order,String expressId,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService().getMediaItems(albumId,filterId,relateId,order,expressId)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaListSubscriber(this,callback));

    }
    public void getHelpTalk(HttpUtils.ResponseCallback<HelpTalk> callback){
        RobotServiceFactory.getAuthService()
                .getTtsCorpus()
                .compose(RxSchedulers.io_main())
                .subscribe(new HelpTalkSubscriber(this,callback));
    }

    /**
     * Four push-state calls share one shape but use separate subscribers: get, update, query and
     * report.
     */
    public void getPushState(String toyId,String mediaId, HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .stopPlayer(toyId,mediaId)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateResultSubscriber(this,callback));
    }

    public void updatePushState(String toyId,String type,String mediaId, HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .setSpeakerOrder(toyId,type,mediaId)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateCallSubscriber(this,callback));
    }

    /**
     * The argument order here differs from the other push-state calls: apiKey comes first and
     * toyId comes last.
     */
    public void queryPushState(String apiKey,String type,String mediaId,String toyId,HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .startPlayer(apiKey,type,mediaId,toyId)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateQuerySubscriber(this,callback));
    }

    public void reportPushState(String toyId,String type,String mediaId, HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .setVolume(toyId,type,mediaId)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateReplySubscriber(this,callback));
    }

}
