/*
 * Checks that HmacUtils.hmacSha256 signs the text with the key as lowercase hex HMAC-SHA256, and
 * that it returns empty text instead of throwing when the key is null.
 */
package com.raltazo.intell.commonlib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HmacUtilsTest {

    @Test
    public void signsWithHmacSha256AsLowercaseHex() {
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
                HmacUtils.hmacSha256("The quick brown fox jumps over the lazy dog", "key"));
    }

    @Test
    public void failureGivesEmptyText() {
        assertEquals("", HmacUtils.hmacSha256("value", null));
    }
}
