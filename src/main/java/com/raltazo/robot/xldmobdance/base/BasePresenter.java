package com.raltazo.robot.xldmobdance.base;

import android.content.Context;

/**
 * Holds the screen, its context and the model the presenter makes in start().
 */
public abstract class BasePresenter<V, M extends BaseModel> implements IPresenter<V> {
    protected V mView;
    protected M mModel;
    protected Context mContext;

    @Override
    public void attachView(V view) {
        mView = view;
        // mContext is set only when the attached view is itself a Context, such as an Activity;
        // otherwise it stays null.
        if (view instanceof Context) {
            mContext = (Context) view;
        }
    }
}
