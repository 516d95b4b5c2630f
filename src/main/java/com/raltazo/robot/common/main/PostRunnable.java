/*
 * Wraps a task posted by TFragment.postRunnable, so it runs only if the fragment is still added
 * when the shared handler reaches it.
 */
package com.raltazo.robot.common.main;

class PostRunnable implements Runnable {

    final TFragment fragment;
    final Runnable runnable;

    PostRunnable(TFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (!fragment.isAdded())
            return;

        runnable.run();
    }
}
