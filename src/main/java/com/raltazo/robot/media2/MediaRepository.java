/*
 * Issues the media, album, help-talk and player requests through the service returned by
 * RobotServiceFactory.getAuthService(). Most methods compose the request with
 * RxSchedulers.io_main() and subscribe a new BaseSubscriber that relays to a
 * HttpUtils.ResponseCallback. getFlowAlbumList and getAlbumListPage instead hand the request and a
 * BusinessSubscriber to RetrofitClient.request and report to a ListCallback. No state is kept
 * between calls, and every method returns nothing, so results reach the caller only through the
 * callback.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.RetrofitClient;
import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.uikit.ListCallback;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;
import com.raltazo.robot.bzcomponent.entity.PushState;
import com.raltazo.robot.auth.RobotServiceFactory;

public class MediaRepository {

    /**
     * getMediaMeta takes no arguments, so the only input is the callback that receives the
     * BaseCategory.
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
     * The include string goes to getColumns unchanged. Errors come back through
     * FlowAlbumListSubscriber as a BusinessException, not as a ResponeThrowable.
     */
    public void getFlowAlbumList(String include, ListCallback callback) {
        RetrofitClient.request(
            RobotServiceFactory.getAuthService().getColumns(include),
            new FlowAlbumListSubscriber(this,callback)
        );
    }
    /**
     * page and pageSize are passed as given; whether pages start at zero or one is decided by
     * the server.
     */
    public void getAlbumListPage(String columnId, String elementType, int page, int pageSize, ListCallback callback){
        RetrofitClient.request(
                RobotServiceFactory.getAuthService().getColumnAlbums(columnId,elementType,page,pageSize),
                new AlbumListBusinessSubscriber(this,callback));
    }

    /**
     * include is forwarded together with the media id to getMediaItem, and MediaResourceSubscriber
     * delivers the MediaResource result.
     */
    public void getMediaResource(String mediaId,String include,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService()
                .getMediaItem(mediaId,include)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaResourceSubscriber(this,callback));
    }

    /**
     * Unlike the int pair in getAlbumListPage, page and pageSize are strings here and reach
     * getAlbumItems without any range check, so the caller must format them.
     */
    public void getMediaList(String albumId,String page,String pageSize,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService().getAlbumItems(albumId,page,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaListReplySubscriber(this,callback));

    }

    public void getAlbumListByFilter(String type,String category, String page,String pageSize,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService().getAlbums(type,category,page,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new AlbumListSubscriber(this,callback));

    }

    /**
     * The five strings go to getMediaItems in the order type, category, include, page, pageSize,
     * which matches this method's own parameter order.
     */
    public void getMediaListByFilter(String type,String category,String include,String page,String pageSize,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getAuthService().getMediaItems(type,category,include,page,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaListSubscriber(this,callback));

    }
    /**
     * Unlike most methods here, the callback is typed as ResponseCallback<HelpTalk>, which tells
     * callers the payload type that HelpTalkSubscriber delivers.
     */
    public void getHelpTalk(HttpUtils.ResponseCallback<HelpTalk> callback){
        RobotServiceFactory.getAuthService()
                .getTtsCorpus()
                .compose(RxSchedulers.io_main())
                .subscribe(new HelpTalkSubscriber(this,callback));
    }

    /**
     * Four player calls share one shape but use separate subscribers: stopPlayer, setSpeakerOrder,
     * startPlayer and setVolume.
     */
    public void stopPlayer(String babyGuid,String serialNo, HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .stopPlayer(babyGuid,serialNo)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateResultSubscriber(this,callback));
    }

    /**
     * babyGuid and serialNo appear in every player call; here the extra order string is forwarded
     * to setSpeakerOrder as given.
     */
    public void setSpeakerOrder(String babyGuid,String serialNo,String order, HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .setSpeakerOrder(babyGuid,serialNo,order)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateCallSubscriber(this,callback));
    }

    /**
     * itemId and mediaUrl are passed to startPlayer as given, and the PushState reply reaches the
     * callback through PushStateQuerySubscriber.
     */
    public void startPlayer(String babyGuid,String serialNo,String itemId,String mediaUrl,HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .startPlayer(babyGuid,serialNo,itemId,mediaUrl)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateQuerySubscriber(this,callback));
    }

    public void setVolume(String babyGuid,String serialNo,String action, HttpUtils.ResponseCallback<PushState> callback) {
        RobotServiceFactory.getAuthService()
                .setVolume(babyGuid,serialNo,action)
                .compose(RxSchedulers.io_main())
                .subscribe(new PushStateReplySubscriber(this,callback));
    }

}
