/*
 * Relays the volume buttons to the host activity's presenter. Each mute, up or down request
 * carries the album and source IDs captured at construction, so every request from this instance
 * targets the same album.
 */
package com.raltazo.robot.ui.album;

import com.raltazo.robot.callback.VolumeCallback;

class AlbumActionCallback implements VolumeCallback {
    final AlbumDetailActivity activity;
    final String albumId;
    final String sourceId;

    AlbumActionCallback(AlbumDetailActivity activity, String albumId, String sourceId) {
        this.activity = activity;
        this.albumId = albumId;
        this.sourceId = sourceId;
    }

    @Override
    public void onMute() {
        // Mute is forwarded with the same two IDs. The presenter handles it through its stop call
        // rather than through a volume direction.
        activity.detailPresenter.volumeMute(albumId, sourceId);
    }

    @Override
    public void onVolumeUp() {
        activity.detailPresenter.volumeUp(albumId, sourceId);
    }

    @Override
    public void onVolumeDown() {
        activity.detailPresenter.volumeDown(albumId, sourceId);
    }
}
