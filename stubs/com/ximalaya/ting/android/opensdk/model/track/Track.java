// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk), written from its callers
// in this app: one track (sound) of an album.
package com.ximalaya.ting.android.opensdk.model.track;

public class Track {
    private String trackTitle;
    /** Length in seconds. */
    private int duration;
    private String playUrl24M4a;
    private boolean like;

    public String getTrackTitle() {
        return trackTitle;
    }

    public int getDuration() {
        return duration;
    }

    public String getPlayUrl24M4a() {
        return playUrl24M4a;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
