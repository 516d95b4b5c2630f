/*
 * Runs a prepared logout request with the given client off the UI thread and hands the response to
 * LogoutResponseTask on the activity's UI thread. An IOException only prints its stack trace, so
 * nothing reaches the UI in that case.
 */
package com.raltazo.robot.ui.deactive;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class DeactiveRequestTask implements Runnable {
    final VerifyPasswordActivity activity;
    final OkHttpClient client;
    final Request request;

    DeactiveRequestTask(VerifyPasswordActivity activity, OkHttpClient client, Request request) {
        this.activity = activity;
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            Response response = client.newCall(request).execute();
            // The body is read in full here, so the UI thread only reads it from memory.
            response.body().source().request(Long.MAX_VALUE);
            activity.runOnUiThread(new LogoutResponseTask(this, response));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
