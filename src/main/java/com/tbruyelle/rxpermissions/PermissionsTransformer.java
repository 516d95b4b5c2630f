/*
 * Transformer that replaces the upstream with the Permission stream that the owner's access$3900
 * returns for the stored names, with no grouping or reduction.
 */
package com.tbruyelle.rxpermissions;

import rx.Observable;

class PermissionsTransformer implements Observable.Transformer<Object, Permission> {

    final RxPermissions owner;
    final String[] permissions;

    PermissionsTransformer(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> call(Observable<Object> o) {
        return RxPermissions.access$3900(owner, o, permissions);
    }
}
