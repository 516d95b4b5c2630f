/*
 * Locking its owner, returns early if writer s is null; otherwise calls y, then calls x and zeroes
 * counter u when u() returns true.
 */
package com.bumptech.glide.b;

import java.util.concurrent.Callable;

class a_2 implements Callable<Void> {
    final b_2 a;

    a_2(b_2 owner) {
        this.a = owner;
    }

    @Override
    public Void call() throws Exception {
        synchronized (this.a) {
            if (this.a.s == null) {
                return null;
            }
            this.a.y();
            if (this.a.u()) {
                this.a.x();
                this.a.u = 0;
            }
            return null;
        }
    }
}
