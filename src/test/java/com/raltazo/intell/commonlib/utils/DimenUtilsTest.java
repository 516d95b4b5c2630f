/*
 * Checks the dip and pixel conversions at hdpi, where the density is 1.5, and what they return
 * without a context. It also checks that turning the screen on leaves the lock screen on.
 */
package com.raltazo.intell.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class DimenUtilsTest {

    @Test
    public void dipsBecomePixelsAtTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();

        // At 1.5, 10 dp is 15 px, 3 dp is 4.5 rounded to 5, 2.5 dp is 3.75 rounded to 4, and 30 px
        // is 20 dip.
        assertEquals(15f, DimenUtils.dpToPx(context, 10), 0.001f);
        assertEquals(5, DimenUtils.dp2px(context, 3));
        assertEquals(4, DimenUtils.dipToPxRounded(context, 2.5f));
        assertEquals(20f, DimenUtils.pxToDip(context, 30), 0.001f);
    }

    @Test
    public void noContextGivesMinusOneOrZero() {
        assertEquals(-1f, DimenUtils.dipToPx(null, 10), 0f);
        assertEquals(0, DimenUtils.dipToPxRounded(null, 10));
    }

    @Test
    public void turningTheScreenOnWithoutThePowerPermissionLeavesTheLockScreenOn() {
        Context context = RuntimeEnvironment.getApplication();
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        // turnScreenOn still returns true, while the keyguard lock stays enabled.
        assertTrue(DimenUtils.turnScreenOn(context));

        ShadowKeyguardManager.ShadowKeyguardLock lock = Shadow.extract(km.newKeyguardLock("test"));
        assertTrue(lock.isEnabled());
    }
}
