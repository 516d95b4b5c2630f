/*
 * Checks that PreferenceUtils, SpUtil and SpUtils all read and write the same private preferences
 * file, share_data. It also checks how the type of the default value chooses the getter used to
 * read a stored value.
 */
package com.raltazo.intell.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesWrittenUnderOneNameAreReadUnderTheOthers() {
        PreferenceUtils.putString("key_user_info", "{\"name\":\"a\"}");
        SpUtil.put("robot_sleep_time", 30);

        assertEquals("{\"name\":\"a\"}", SpUtils.get("key_user_info", ""));
        assertEquals(30, PreferenceUtils.get("robot_sleep_time", 0));
        // Reading the file directly confirms that the value is stored as an int in share_data
        // under the same key.
        assertEquals(30, RuntimeEnvironment.getApplication()
                .getSharedPreferences("share_data", Context.MODE_PRIVATE).getInt("robot_sleep_time", 0));
    }

    @Test
    public void theDefaultPicksTheTypeAndMissingKeysGiveIt() {
        PreferenceUtils.put("flag", true);
        PreferenceUtils.put("time", 5L);
        // A value of a type with no matching preference setter, here a StringBuilder, comes back
        // as its text.
        PreferenceUtils.put("other", new StringBuilder("text"));

        assertEquals(true, PreferenceUtils.get("flag", false));
        assertEquals(5L, PreferenceUtils.get("time", 0L));
        assertEquals("text", PreferenceUtils.get("other", ""));
        // A missing key returns the default. A Double default and a null default both give null,
        // even though time is stored.
        assertEquals(1.5f, PreferenceUtils.get("missing", 1.5f));
        assertNull(PreferenceUtils.get("time", 1.0d));
        assertNull(PreferenceUtils.get("time", null));
    }

    @Test(expected = ClassCastException.class)
    public void aDefaultOfAnotherTypeThrows() {
        PreferenceUtils.put("count", 3);
        // The stored value is an int, and a String default selects the string getter, which throws
        // ClassCastException instead of converting the value.
        PreferenceUtils.get("count", "");
    }

    @Test
    public void removeAndClearDropValues() {
        PreferenceUtils.put("a", "1");
        PreferenceUtils.put("b", "2");
        // remove takes its context explicitly; contains2 and getAll2 then show one key dropped,
        // and after clear none remain.
        PreferenceUtils.remove(RuntimeEnvironment.getApplication(), "a");
        assertFalse(PreferenceUtils.contains2("a"));
        assertTrue(PreferenceUtils.contains2("b"));

        PreferenceUtils.clear();
        assertTrue(PreferenceUtils.getAll2().isEmpty());
    }
}
