/*
 * Gives the search bar input focus when run; SearchActivity posts it one second after building its
 * views.
 */
package com.raltazo.robot.ui.control.play.more.search;

class FocusSearchTask implements Runnable {
    final SearchActivity activity;

    FocusSearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchBar.requestFocus();
    }
}
