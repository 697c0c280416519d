/*
 * Checks that the native secret equals its Java counterpart mixBits for a spread of times,
 * including -1. It also checks that hmacSha1 gives a fixed digest for a known message and key.
 */
package com.selnofen.util;

import static org.junit.Assert.assertEquals;

import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {

    @BeforeClass
    public static void nativeLibrariesOfTheHost() {
        // Set before any test runs, so a native call that goes through SoLoader finds it in test
        // mode.
        SoLoader.setInTestMode();
    }

    /** Every request is signed with the native secret: it must match its Java twin that the JS bridge uses. */
    @Test
    public void nativeSecretMatchesMixBitsAndSignsRequests() throws Exception {
        // Each time goes through both paths, so a single mismatch names the failing time in the
        // assertion.
        for (long t : new long[]{1L, 63L, 64L, 1700000000L, -1L}) {
            assertEquals(EncryptUtil.mixBits(t), EncryptUtil.generateSecret(t));
        }
        // The expected digest is 40 upper-case hex digits, so hmacSha1 must return upper case and
        // no separators.
        assertEquals("DE7C9B85B8B78AA6BC8A7A36F70A90701C9DB4D9",
                EncryptUtil.hmacSha1("The quick brown fox jumps over the lazy dog", "key"));
    }
}
