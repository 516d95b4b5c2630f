/*
 * Checks the sound box setup screen. Its tip link opens a dialog that its close button dismisses,
 * and its begin button hands the user to Wi-Fi input with no robot details and finishes itself.
 */
package com.raltazo.robot.ui.configwifi.soundbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.ui.configwifi.common.input.InputWifiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrepareWiFiSoundBoxActivityTest {

    @Test
    public void tipsShowAndBeginLeadsToTheWifiInput() {
        PrepareWiFiSoundBoxActivity activity = Robolectric.buildActivity(PrepareWiFiSoundBoxActivity.class).setup().get();
        activity.findViewById(R.id.tv_connect_tip).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        // The close button is looked up inside the dialog, not the activity, because it belongs to
        // the dialog's own layout.
        tips.findViewById(R.id.btn_close).performClick();
        assertFalse(tips.isShowing());

        activity.findViewById(R.id.btn_begin).performClick();
        // The begin click may post its work, so the main looper is idled before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputWifiActivity.class.getName(), next.getComponent().getClassName());
        // No "robot_info" extra means the Wi-Fi input screen is not given a scanned hotspot.
        assertNull(next.getSerializableExtra("robot_info"));
        assertTrue(activity.isFinishing());
    }
}
