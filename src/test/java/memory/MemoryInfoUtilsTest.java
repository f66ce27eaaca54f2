package memory;

import static org.junit.Assert.*;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xx.VdrConstants;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoUtilsTest {

    @Test
    public void aShortConfigPasses_aMeasureAtOrUnderItsLimitFails() {
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(null));
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(new double[10]));
        double[] config = {-1, -1, -1, 1, -1, -1, -1, -1, -1, -1, -1};
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(config));
        config[5] = Math.round(MemoryInfoUtils.getMaxMemory() / (1024.0 * 1024.0) * 100) / 100.0;
        Omega.clearEvents();
        Apollo.setToggle(VdrConstants.ESKF_OMEGA_UPLOAD_KEY, "{\"allow\": true}");
        assertFalse(MemoryInfoUtils.applyConfigAndCheck(config));
        assertEquals("vm_heap_size_limit_not_enough",
                Omega.getEvents().get(0).getAllAttrs().get("ad_vm_heap_limit_status"));
    }
}
