/*
 * Sleeps five seconds, then returns true; TimeoutChecker waits on it before deciding on a timeout.
 */
package com.raltazo.robot.im.notification;

import java.util.concurrent.Callable;

final class DelayTask implements Callable<Boolean> {
    @Override
    public Boolean call() throws Exception {
        Thread.sleep(5000);
        return true;
    }
}
