/*
 * Checks that ResponseCodes.isKnownCode accepts 408 and rejects 0.
 */
package codes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResponseCodesTest {

    @Test
    public void knownCodes() {
        assertTrue(ResponseCodes.isKnownCode(408));
        assertFalse(ResponseCodes.isKnownCode(0));
    }
}
