/*
 * Passes the clock request's events to an HttpUtils response callback: each response goes to
 * onSuccess and each error to onError.
 */
package app.robot;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;

final class ClockSubscriber extends BaseSubscriber<ClockResponse> {
    final HttpUtils.ResponseCallback callback;


    /**
     * The callback must not be null, because every event uses it.
     */
    ClockSubscriber(HttpUtils.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(ClockResponse response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        callback.onError(throwable);
    }
}
