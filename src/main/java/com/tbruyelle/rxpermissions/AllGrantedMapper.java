/*
 * Reduces one buffered batch of Permission results to a single Boolean, which is true only when
 * every permission in the batch is granted.
 */
package com.tbruyelle.rxpermissions;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class AllGrantedMapper implements Func1<List<Permission>, Observable<Boolean>> {

    final AllGrantedTransformer owner;

    AllGrantedMapper(AllGrantedTransformer owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Boolean> call(List<Permission> permissions) {
        if (permissions.isEmpty()) {
            // An empty buffer emits nothing
            return Observable.empty();
        }
        boolean allGranted = true;
        Iterator<Permission> iterator = permissions.iterator();
        // Stops at the first denied entry; for example, [granted, denied, granted] yields false
        // after checking two entries.
        while (iterator.hasNext()) {
            if (!iterator.next().granted) {
                allGranted = false;
                break;
            }
        }
        return Observable.just(allGranted);
    }
}
