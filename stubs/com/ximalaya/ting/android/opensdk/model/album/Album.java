// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk), written from its callers
// in this app: one album of the catalogue.
package com.ximalaya.ting.android.opensdk.model.album;

public class Album {
    private long id;
    private String albumTitle;
    private long includeTrackCount;
    private String coverUrlMiddle;

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    public void setIncludeTrackCount(long includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }
}
