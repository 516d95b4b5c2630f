/*
 * Function that ignores its input and returns the owner's requestImplementation for the fixed
 * permission array, so each incoming item starts the same request.
 */
package com.tbruyelle.rxpermissions;

import rx.Observable;
import rx.functions.Func1;

class RequestFunc implements Func1<Object, Observable<Permission>> {

    final RxPermissions owner;
    final String[] permissions;

    RequestFunc(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> call(Object ignored) {
        return owner.requestImplementation(permissions);
    }
}
