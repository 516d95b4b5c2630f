/*
 * Pairs a callback with a five-second timer: execute runs a DelayTask on the request's own pool
 * and posts a TimeoutChecker five seconds later, which waits for that task and fails the callback
 * unless a reply has set the done flag first.
 */
package com.raltazo.robot.im.notification;

import com.raltazo.intell.commonlib.utils.TaskScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PendingRequest {

    public static PendingRequest create(Callback<?> callback){
        PendingRequest request = new PendingRequest();
        request.callback = callback;
        request.task = new DelayTask();
        return request;
    }

    public Callback<?> callback;
    public Callable<Boolean> task;
    /**
     * Shared with the dispatcher and TimeoutChecker; whichever sets it first decides between
     * success and timeout error.
     */
    public boolean done;
    /**
     * Each request creates its own pool, which is shut down once its task has been submitted.
     */
    final ExecutorService executor = Executors.newFixedThreadPool(5);

    public void execute(){
        Future future = executor.submit(task);
        // shutdown still lets the submitted task finish; it only refuses further submissions.
        executor.shutdown();
        TaskScheduler.getInstance().postDelayed(new TimeoutChecker(this, future), 5000L); // 5 seconds
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean getDone() {
        return done;
    }
}
