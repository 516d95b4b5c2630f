/*
 * Completes the sell screen setup after a successful load by building the pages and tabs and then
 * wiring the presenter's listeners. A failed load does nothing.
 */
package com.raltazo.robot.ui.sell;

class SellShowLoadCallback implements SellShowContract.LoadCallback {
    final SellShowActivity activity;

    SellShowLoadCallback(SellShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded() {
        // A null mList is skipped, since the adapters and tab loop would fail on it.
        if (activity.mList != null) {
            activity.initViewPager();
            activity.initTabLayout();
            ((SellShowContract.Presenter) activity.mPresenter).setListener();
        }
    }

    @Override
    public void onLoadFailed() {

    }
}
