/*
 * Wraps a task posted with a delay by TFragment, so it runs only if the fragment is still added
 * when the delay expires; otherwise the task is dropped.
 */
package com.raltazo.robot.common.main;

class DelayedRunnable implements Runnable {

    final TFragment fragment;
    final Runnable runnable;

    DelayedRunnable(TFragment fragment, Runnable runnable) {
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
