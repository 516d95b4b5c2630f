/*
 * Turns the two album queries into calls on the robot service singleton. Each call gets its own
 * callback, which writes the results into the view held by BasePresenter.
 */
package com.raltazo.robot.ui.control.play.album;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class AlbumPresenter extends BasePresenter<AlbumContract.View2> implements AlbumContract.Presenter {
    public AlbumPresenter(AlbumContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadAlbumPage(String userGuid, String app_key, int page, int size) {
        // The paged lookup uses the ListCallback-style callback, and its result arrives
        // asynchronously through AlbumListBusinessCallback.
        RobotServiceImpl.getInstance().getAlbumList(userGuid, app_key, page, size, new AlbumListBusinessCallback(this));
    }

    @Override
    public void loadAlbumsWithFilter(String key, String first_category, String second_or_age_category, String type) {
        // The filter lookup uses the HTTP ResponseCallback instead, so the two queries report
        // through different callback types.
        RobotServiceImpl.getInstance().getAlbumsByCategory(key,
                first_category, //表示分类
                second_or_age_category, //表示二级分类或者年龄分类
                type,
                new AlbumListCallback(this));
    }
}
