/*
 * Checks the singleton lifecycle of BelvaRenContext and the settings a plain instance reports.
 */
package belvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.File;
import java.util.List;

import settings.LagSettings;

public class BelvaRenContextTest {

    @Test
    public void throwsBeforeInitThenGivesTheConfigWithItsDefaults() {
        // Clearing the static instance first makes the test independent of any earlier init.
        // getInstance then throws with the message asserted here.
        BelvaRenContext.instance = null;
        assertEquals("BlockCanaryContext null",
                assertThrows(RuntimeException.class, BelvaRenContext::getInstance).getMessage());
        BelvaRenContext config = new BelvaRenContext();
        BelvaRenContext.init(null, config);
        assertSame(config, BelvaRenContext.getInstance());
        assertEquals(LagSettings.LAG, config.getDefaultBlockThresholdMillis());
        assertEquals("/blockcanary/", config.getBlockCanaryPath());
        assertEquals(List.of("org.chromium"), config.getWhitePackages());
        // The default uploadLogFile refuses every call with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> config.uploadLogFile(new File("x")));
    }
}
