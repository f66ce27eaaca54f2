/*
 * Checks that the voice timeout is 600000 ms while the toggle is unset, and that it takes the
 * timeout value from the toggle's params once the toggle is set with allow true.
 */
package o6;

import static org.junit.Assert.assertEquals;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureTogglesTest {

    @Test
    public void voiceTimeoutIsTenMinutesUnlessTheToggleSetsIt() {
        assertEquals(600000, FeatureToggles.getVoiceTimeoutMillis());
        Apollo.setToggle(FeatureToggles.NAVI_START_VOICE_NEW, "{\"allow\": true, \"params\": {\"timeout\": 300000}}");
        // The value 300000 comes from params.timeout in the toggle's JSON.
        assertEquals(300000, FeatureToggles.getVoiceTimeoutMillis());
    }
}
