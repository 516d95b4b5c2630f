/*
 * Implements MediaService as a stateless process-wide singleton. Each method looks up
 * AlbumRepository through ServiceManager and hands over its arguments and callback unchanged, so
 * results and errors come only from that repository.
 */
package com.raltazo.robot.media;

import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.uikit.ServiceManager;
import com.raltazo.robot.bzcomponent.entity.Album;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.bzcomponent.entity.MediaResource;
import com.raltazo.robot.media2.AlbumRepository;

public class MediaServiceImpl implements MediaService {

    private MediaServiceImpl() {
    }

    public static MediaServiceImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * In this holder idiom, the JVM creates INSTANCE when SingletonHolder is first initialized,
     * normally on the first getInstance call. Class initialization runs only once.
     */
    static class SingletonHolder {
        private static final MediaServiceImpl INSTANCE = new MediaServiceImpl();
    }

    @Override
    public void getAlbum(String albumId, HttpUtils.ResponseCallback<Album> callback) {
        // The repository is fetched on every call rather than kept in a field, so whatever
        // ServiceManager returns at that moment is used.
        ServiceManager.get(AlbumRepository.class).getAlbumDetail(albumId, callback);
    }

    @Override
    public void getMediaResource(String uuid, String include, HttpUtils.ResponseCallback<MediaResource> callback) {
        ServiceManager.get(AlbumRepository.class).getAlbumMediaResource(uuid, include, callback);
    }

    @Override
    public void getAlbumMedia(String albumId, String page, String perPage, HttpUtils.ResponseCallback<MediaList> callback) {
        ServiceManager.get(AlbumRepository.class).getAlbumMediaList(albumId, page, perPage, callback);
    }

    @Override
    public void searchAlbums(String type, String category, String page, String size, HttpUtils.ResponseCallback<AlbumList> callback) {
        // Repository method names differ from this interface's. For example, searchAlbums maps to
        // getAlbumListByPage and searchMedia maps to getAlbumMediaListByFilter.
        ServiceManager.get(AlbumRepository.class).getAlbumListByPage(type, category, page, size, callback);
    }

    @Override
    public void searchMedia(String type, String category, String include, String page, String perPage, HttpUtils.ResponseCallback<MediaList> callback) {
        ServiceManager.get(AlbumRepository.class).getAlbumMediaListByFilter(type, category, include, page, perPage, callback);
    }
}
