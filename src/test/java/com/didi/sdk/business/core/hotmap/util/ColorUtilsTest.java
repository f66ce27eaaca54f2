/*
 * Checks that colorWithAlpha scales the alpha factor into the top byte, so 0.5 gives 0x7F, and
 * clamps factors above 1 to 0xFF.
 */
package com.didi.sdk.business.core.hotmap.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void alphaIsScaledAndClamped() {
        assertEquals(0x7F123456, ColorUtils.colorWithAlpha("#123456", 0.5f));
        assertEquals(0xFF123456, ColorUtils.colorWithAlpha("#123456", 1.5f));
    }
}
