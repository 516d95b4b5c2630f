package com.raltazo.intell.commonlib.manager.retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the upstream work; observeOn moves onNext, onError and
                // onCompleted to the main looper.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Work and results both on the io scheduler, for callers that wait on the result. */
    public static <T> Observable.Transformer<T, T> subAndObsIO() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Delivery stays on io, so a caller blocking the main thread on the result is
                // never waiting for a delivery to that same thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            }
        };
    }
}
