package com.raltazo.intell.commonlib.uikit;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Holds the view a presenter drives (under both names its callers use) and the context it runs in.
 */
public class BasePresenter<V> {
    public V view;
    /**
     * Both fields hold the same view; set both together, or callers of one will see the old view.
     */
    public V mView;
    public Context context;

    public BasePresenter(V view) {
        this.view = view;
        this.mView = view;
        if (view instanceof Context) {
            context = (Context) view;
        } else if (view instanceof Fragment) {
            // getActivity() is null before the fragment is attached, and a view that is neither
            // Context nor Fragment leaves context null.
            context = ((Fragment) view).getActivity();
        }
    }

    public void showLoading() {
        if (view instanceof BaseView) {
            ((BaseView) view).showLoading();
        }
    }

    public void hideLoading() {
        if (view instanceof BaseView) {
            ((BaseView) view).hiddenLoading();
        }
    }

    /** A request has its answer, whichever it is: the loading dialog goes. */
    public void onRequestEnd() {
        hideLoading();
    }
}
