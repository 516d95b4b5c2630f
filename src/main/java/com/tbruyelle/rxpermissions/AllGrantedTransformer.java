/*
 * Turns a trigger stream into Boolean results. access$3900 on the owner yields Permission items,
 * which are grouped into lists of permissions.length and reduced by AllGrantedMapper.
 */
package com.tbruyelle.rxpermissions;

import rx.Observable;

class AllGrantedTransformer implements Observable.Transformer<Object, Boolean> {

    final RxPermissions owner;
    final String[] permissions;

    AllGrantedTransformer(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public Observable<Boolean> call(Observable<Object> o) {
        // The buffer size equals the number of names requested, so a batch holds one result per
        // permission when access$3900 emits that many per trigger. An empty array gives buffer(0),
        // which RxJava rejects with IllegalArgumentException.
        return RxPermissions.access$3900(owner, o, permissions)
                // Transform Observable<Permission> to Observable<Boolean>
                .buffer(permissions.length)
                .flatMap(new AllGrantedMapper(this));
    }
}
