/*
 * Turns album-screen requests into calls on the shared RobotServiceImpl instance. Each call gets a
 * new callback object that holds this presenter, so the reply reaches the view asynchronously.
 * Item fetches, pushes, volume up, volume down and mute each use their own callback class, and
 * that class decides which view method fires.
 */
package com.raltazo.robot.ui.album;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class AlbumDetailPresenter extends BasePresenter<AlbumContract.AlbumView>
        implements AlbumContract.AlbumPresenter {
    public AlbumDetailPresenter(AlbumContract.AlbumView view) {
        super(view);
    }

    @Override
    public void loadAlbumDetail(String albumId, String language) {

    }

    @Override
    public void fetchAlbumItems(String language, String albumId, String num) {
        // A language of "9999" is swapped for "english" before the request, and any other value
        // passes through as is. language must be non-null, because equals is called on it.
        String languageEn = language;
        if (language.equals("9999"))
            languageEn = "english";

        RobotServiceImpl.getInstance().getMediaList(languageEn, albumId, num, new AlbumItemsCallback(this));
    }

    // 获取推送状态
    @Override
    public void pushAlbum(String albumId, String resource, String type, String sourceId) {
        // The reply goes to PushCallback, which maps success to onPushSuccess and an error to
        // onPushFail.
        RobotServiceImpl.getInstance().startPlayer(albumId, resource, type, sourceId, new PushCallback(this));
    }

    @Override
    public void volumeUp(String albumId, String resource) {
        // Volume is set through setVolume with the direction string "up" or "down".
        RobotServiceImpl.getInstance().setVolume(albumId, resource, "up", new VolumeUpCallback(this));

    }

    @Override
    public void volumeDown(String albumId, String resource) {
        // Same request as volumeUp but with the direction "down". Its reply reaches
        // onVolumnDownSuccess or onVolumnFail.
        RobotServiceImpl.getInstance().setVolume(albumId, resource, "down", new VolumeDownCallback(this));
    }

    /**
     * The reply goes to PushStateCallback, so a mute result is reported through onPushSuccess or
     * onPushFail, not through the volume methods.
     */
    @Override
    public void volumeMute(String albumId, String resource) {
        // Mute goes through stopPlayer.
        RobotServiceImpl.getInstance().stopPlayer(albumId, resource, new PushStateCallback(this));
    }
}
