package com.raltazo.intell.commonlib.manager.retrofit;

import rx.Observable;

public class RxTransformer {

    /** Off the main thread end to end, as a caller waiting on a latch needs. */
    public static <T> Observable.Transformer<T, T> transformer() {
        // Same as RxSchedulers.subAndObsIO(); a change there changes this too.
        return RxSchedulers.subAndObsIO();
    }
}
