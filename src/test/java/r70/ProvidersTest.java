/*
 * Checks the providers that SpiLoader finds. AppContext and DeviceInfoApi resolve to this app's
 * provider classes, and the provider holder hands out the running application instance. The
 * device's language and language tag are expected to be equal.
 */
package r70;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.AppContext;
import com.didi.sdk.business.api.DeviceInfoApi;
import com.didi.sdk.business.api.ProviderHolder;
import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import spi.SpiLoader;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Test
    public void theRegisteredProvidersServeTheApp() {
        assertTrue(SpiLoader.load(AppContext.class).get() instanceof AppContextProvider);
        // assertSame requires the very application instance, not an equal copy.
        assertSame(HHDriverApplication.getInstance(), ProviderHolder.getProvider().getAppContext());

        DeviceInfoApi device = SpiLoader.load(DeviceInfoApi.class).get();
        assertTrue(device instanceof DeviceInfoProvider);
        assertEquals(device.getLanguage(), device.getLanguageTag());
    }
}
