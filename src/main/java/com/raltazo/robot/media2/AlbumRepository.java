/*
 * Fetches album data from the signed media API returned by
 * RobotServiceFactory.getSignedMediaApi(). Every method builds one request, composes it with
 * RxSchedulers.io_main() and subscribes a fresh subscriber that holds the caller's callback. Each
 * method returns nothing, so the outcome reaches the caller only through onSuccess or onFailure.
 * In method order, the subscribers are AlbumDetailSubscriber, MediaResourceAlbumSubscriber,
 * MediaListPageSubscriber, AlbumListPageSubscriber and MediaListAlbumSubscriber.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;

public class AlbumRepository {
    public void getAlbumDetail(String albumId, HttpUtils.ResponseCallback callback) {
        // The io_main() transformer applies to this request only because compose is called before
        // subscribe, and subscribe is the call that sets the request going.
        RobotServiceFactory.getSignedMediaApi()
                .getAlbum(albumId)
                .compose(RxSchedulers.io_main())
                .subscribe(new AlbumDetailSubscriber(this,callback));
    }

    public void getAlbumMediaResource(String albumId,String mediaResourceId, HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getSignedMediaApi()
                .getMediaResource(albumId,mediaResourceId)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaResourceAlbumSubscriber(this,callback));
    }

    public void getAlbumMediaList(String albumId,String type,String keyword,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getSignedMediaApi()
                .getAlbumMedia(albumId,type,keyword)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaListPageSubscriber(this,callback));
    }

    /**
     * All four filter values go to searchAlbums as strings with no checks, so null or empty values
     * are passed to the API unchanged.
     */
    public void getAlbumListByPage(String categoryId,String filterId,String relateId,String order,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getSignedMediaApi()
                .searchAlbums(categoryId,filterId,relateId,order)
                .compose(RxSchedulers.io_main())
                .subscribe(new AlbumListPageSubscriber(this,callback));
    }

    public void getAlbumMediaListByFilter(String albumId,String filterId,String expressId,String order,String relateId,HttpUtils.ResponseCallback callback) {
        RobotServiceFactory.getSignedMediaApi()
                .searchMedia(albumId,filterId,expressId,order,relateId)
                .compose(RxSchedulers.io_main())
                .subscribe(new MediaListAlbumSubscriber(this,callback));
    }

}
