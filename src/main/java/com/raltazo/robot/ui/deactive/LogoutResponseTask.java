/*
 * Reports the logout response on the UI thread. A 204 status shows a success toast and posts a
 * LoginEvent on the default EventBus. Any other status shows the response body text as a toast.
 */
package com.raltazo.robot.ui.deactive;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Response;

class LogoutResponseTask implements Runnable {
    final DeactiveRequestTask owner;
    final Response response;

    LogoutResponseTask(DeactiveRequestTask owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {

        if (response.code() == 204) {
            ToastUtils.show("注销成功！");
            EventBus.getDefault().post(new LoginEvent());

        } else {
            try {
                ToastUtils.show(response.body().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
