package com.raltazo.robot.xldmobdance.base;

/**
 * A presenter that UI attaches its screen to, then starts, before the screen's initView.
 */
public interface IPresenter<V> {
    void attachView(V view);

    /**
     * This is called after attachView, so the view is already set.
     */
    void start();
}
