/*
 * Receives the storage-permission result as a Boolean and, when it is true, asks the activity's
 * presenter to read the sell list into the activity's mList. It then reports the outcome through
 * the load callback: success after the list is stored, failure on denial, on an error from the
 * permission stream, or on an exception while reading.
 */
package com.raltazo.robot.ui.sell;

import java.util.ArrayList;

import rx.Subscriber;

class ExcelLoadSubscriber extends Subscriber<Boolean> {
    final SellShowActivity activity;
    final SellShowContract.LoadCallback callback;

    ExcelLoadSubscriber(SellShowActivity activity, SellShowContract.LoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        callback.onLoadFailed();
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            // Resetting to an empty list first means that if getExcelList throws, mList is left
            // empty instead of holding an older result.
            activity.mList = new ArrayList<>();
            try {
                activity.mList = ((SellShowContract.Presenter) activity.mPresenter).getExcelList();
                callback.onDataLoaded();
            } catch (Exception e) {
                callback.onLoadFailed();
                e.printStackTrace();
            }

        } else {
            // A false value means read-storage permission was denied, so no file read is
            // attempted.
            callback.onLoadFailed();
        }
    }
}
