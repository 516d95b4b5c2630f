/*
 * Drives KeyboardUtils under Robolectric, reading the keyboard state from the shadow
 * InputMethodManager and advancing the main looper by hand so that the delay in
 * showKeyboardDelayed can be timed.
 */
package com.raltazo.intell.commonlib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {

    @Test
    public void keyboardShowsHalfASecondLaterAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        // The field starts out not focusable, so its focus afterwards shows that
        // showKeyboardDelayed makes it focusable and focuses it.
        field.setFocusable(false);
        activity.setContentView(field);
        ShadowInputMethodManager ime = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));

        KeyboardUtils.showKeyboardDelayed(activity, field);
        // At 400 ms the keyboard is still hidden; the next 100 ms reach the 500 ms delay, and it
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(ime.isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ime.isSoftInputVisible());
        assertTrue(field.hasFocus());

        KeyboardUtils.hideKeyboard(activity, field);
        assertFalse(ime.isSoftInputVisible());
    }

    @Test
    public void hidingWithNoActivityOrViewGivesFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A null activity, or an activity passed with a null view, returns false instead of
        // throwing.
        assertFalse(KeyboardUtils.hideKeyboard(null));
        assertFalse(KeyboardUtils.hideKeyboard(activity, null));
    }
}
