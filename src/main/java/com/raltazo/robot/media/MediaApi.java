/*
 * Declares the Retrofit endpoints for media albums and items.
 * RobotServiceFactory.getSignedMediaApi builds this interface with SignatureIntercept, so each
 * call carries the AppKey, CurTime and Authorization headers. Each method returns an RxJava
 * Observable, and the request runs only once that Observable is subscribed.
 */
package com.raltazo.robot.media;

import com.raltazo.robot.bzcomponent.entity.Album;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.bzcomponent.entity.MediaResource;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root of baseUrl and drops any
 * path on it. Paging values are Strings, and Retrofit omits a query parameter whose argument is
 * null.
 */
public interface MediaApi {

    /** 获取专辑详情 GET /3rd/media/albums/{albumId} */
    @GET("/3rd/media/albums/{albumId}")
    Observable<Album> getAlbum(@Path("albumId") String albumId);

    /** 获取媒体资源 GET /3rd/media/items/{uuid}?include */
    @GET("/3rd/media/items/{uuid}")
    Observable<MediaResource> getMediaResource(
            @Path("uuid") String uuid,
            @Query("include") String include);

    /** 获取专辑下媒体列表 GET /3rd/media/albums/{albumId}/items */
    @GET("/3rd/media/albums/{albumId}/items")
    Observable<MediaList> getAlbumMedia(
            @Path("albumId") String albumId,
            @Query("page") String page,
            @Query("per_page") String perPage);

    /** 分页搜索专辑 GET /3rd/media/albums?page&size */
    @GET("/3rd/media/albums")
    Observable<AlbumList> searchAlbums(
            @Query("type") String type,
            @Query("category") String category,
            @Query("page") String page,
            @Query("size") String size);

    /** 搜索媒体 GET /3rd/media/items?page&per_page */
    @GET("/3rd/media/items")
    Observable<MediaList> searchMedia(
            @Query("type") String type,
            @Query("category") String category,
            @Query("include") String include,
            @Query("page") String page,
            @Query("per_page") String perPage);
}
