/*
 * Defines callback-style lookups for albums and media items. Every method returns void, so results
 * reach the caller only through a HttpUtils.ResponseCallback typed to the result entity.
 * MediaServiceImpl supplies the implementation.
 */
package com.raltazo.robot.media;

import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.Album;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.bzcomponent.entity.MediaResource;

/**
 * Page and size arguments are Strings, as in MediaApi. searchAlbums takes size, while the media
 * list methods take perPage.
 */
public interface MediaService {

    /** 获取专辑详情 */
    void getAlbum(String albumId, HttpUtils.ResponseCallback<Album> callback);

    /** 获取媒体资源 */
    void getMediaResource(String uuid, String include, HttpUtils.ResponseCallback<MediaResource> callback);

    /** 获取专辑下媒体列表 */
    void getAlbumMedia(String albumId, String page, String perPage, HttpUtils.ResponseCallback<MediaList> callback);

    /** 分页获取专辑列表 */
    void searchAlbums(String type, String category, String page, String size, HttpUtils.ResponseCallback<AlbumList> callback);

    /** 分页获取媒体列表 */
    void searchMedia(String type, String category, String include, String page, String perPage, HttpUtils.ResponseCallback<MediaList> callback);
}
