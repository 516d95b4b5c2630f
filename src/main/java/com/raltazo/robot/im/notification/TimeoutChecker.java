/*
 * Runs once after the delay, waits for the request's DelayTask to finish, then reports a timeout
 * error if no reply has marked the request done.
 */
package com.raltazo.robot.im.notification;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class TimeoutChecker implements Runnable {
    final PendingRequest request;
    final Future future;

    TimeoutChecker(PendingRequest request, Future future){
        this.request = request;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            // The result is unused; get only makes this wait until the sleep has ended.
            boolean r = (boolean) this.future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // Reached even when get throws, so an interrupted wait still ends in an error callback if
        // no reply came.
        if(!request.done){
            request.setDone(true);
            request.callback.onError(new NotificationException());
        }
    }
}
