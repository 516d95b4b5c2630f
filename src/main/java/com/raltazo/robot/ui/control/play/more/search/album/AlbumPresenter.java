/*
 * Turns an album search into a Ximalaya open SDK request: keyword, page and page size become the
 * "q", "page" and "count" parameters, and the result goes back through AlbumSearchCallback.
 */
package com.raltazo.robot.ui.control.play.more.search.album;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.util.HashMap;
import java.util.Map;

public class AlbumPresenter extends BasePresenter<AlbumContract.AlbumContractView>
        implements AlbumContract.AlbumContractPresenter {
    public AlbumPresenter(AlbumContract.AlbumContractView baseView) {
        super(baseView);
    }

    @Override
    public void searchAlbums(String keyword, String page, String pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("q", keyword);
        params.put("page", page);
        // For a new search AlbumFragment sends page "1" and count "15".
        params.put("count", pageSize);

        CommonRequest.getSearchedAlbums(params, new AlbumSearchCallback(this));
    }
}
