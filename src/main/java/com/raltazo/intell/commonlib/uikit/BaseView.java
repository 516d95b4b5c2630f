package com.raltazo.intell.commonlib.uikit;

/**
 * A screen that a presenter drives; it shows and hides the loading dialog.
 */
public interface BaseView {
    void showLoading();

    /**
     * BasePresenter.hideLoading() and onRequestEnd() both end up here.
     */
    void hiddenLoading();
}
