/*
 * Injects one Back key press and release through Instrumentation, then logs it, and runs on a
 * worker thread.
 */
package com.raltazo.intell.commonlib.utils;

import android.app.Instrumentation;
import android.view.KeyEvent;

final class BackKeyTask implements Runnable {
    @Override
    public void run() {
        Instrumentation inst = new Instrumentation();
        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
        LogUtils.debug("KeyInputUtil", "sendKeyBack");
    }
}
