/*
 * Injects one Home key press and release through Instrumentation, then logs it, and runs on a
 * worker thread.
 */
package com.raltazo.intell.commonlib.utils;

import android.app.Instrumentation;
import android.view.KeyEvent;

final class HomeKeyTask implements Runnable {
    @Override
    public void run() {
        Instrumentation inst = new Instrumentation();
        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_HOME);
        LogUtils.debug("KeyInputUtil", "sendKeyHome");
    }
}
