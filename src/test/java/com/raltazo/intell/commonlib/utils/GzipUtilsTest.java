/*
 * Checks that GzipUtils gives a single Base64 line that decompresses back to the same text,
 * non-ASCII characters included. Empty, null or undecodable input gives null in either direction.
 */
package com.raltazo.intell.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipUtilsTest {

    @Test
    public void compressedTextIsOneBase64LineThatComesBack() {
        String steam = "{\"steam\":[{\"name\":\"跳舞\",\"time\":3}]}";

        String zipped = GzipUtils.compress(steam);

        assertFalse(zipped.contains("\n"));
        assertEquals(steam, GzipUtils.decompress(zipped));
    }

    @Test
    public void emptyOrBrokenInputGivesNull() {
        assertNull(GzipUtils.compress(""));
        assertNull(GzipUtils.compress(null));
        assertNull(GzipUtils.decompress(""));
        // This Base64 input does not decompress, and decompress returns null for it rather than
        // throwing.
        assertNull(GzipUtils.decompress("bm90IGd6aXA="));
    }
}
