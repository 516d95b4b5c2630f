// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk), written from its callers
// in this app: one page of albums found by a search.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class SearchAlbumList {
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }
}
