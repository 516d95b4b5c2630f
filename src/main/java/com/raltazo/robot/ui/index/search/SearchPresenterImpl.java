/*
 * Presenter for the search contract. The constructor hands the view to BasePresenter, and release
 * has an empty body.
 */
package com.raltazo.robot.ui.index.search;

import com.raltazo.intell.commonlib.uikit.BasePresenter;

public class SearchPresenterImpl extends BasePresenter<SearchContract.View2> implements SearchContract.Presenter {

    public SearchPresenterImpl(SearchContract.View2 baseView) {
        super(baseView);
    }


    @Override
    public void release() {

    }
}
