/*
 * Checks the memory config check. Null or a 10-value config passes. An 11-value config with index
 * 3 at 1 and the rest at -1 passes too. It fails once index 5 equals the max memory in megabytes,
 * rounded to two decimals.
 */
package memory;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoUtilsTest {

    @Test
    public void aShortConfigPasses_aMeasureAtOrUnderItsLimitFails() {
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(null));
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(new double[10]));
        double[] config = {-1, -1, -1, 1, -1, -1, -1, -1, -1, -1, -1};
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(config));
        config[5] = Math.round(MemoryInfoUtils.getMaxMemory() / (1024.0 * 1024.0) * 100) / 100.0;
        assertFalse(MemoryInfoUtils.applyConfigAndCheck(config));
    }
}
