/*
 * Robolectric test that setting an Apollo toggle reaches both the manager's own listeners and
 * ToggleCenter observers. Before the toggle is set, getParams returns the given default of 7.
 * After "t" is set with allow true and n = 1, allow is true and getParams returns 1.
 */
package apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.ToggleCenter;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApolloExperimentManagerTest {

    @Test
    public void aToggleChangeReachesTheListeners() {
        ApolloExperimentManager manager = new ApolloExperimentManager();
        List<String> heard = new ArrayList<>();
        manager.addStateChangeListener(() -> heard.add("provider"));
        ToggleCenter.getInstance().observe("t", toggle -> heard.add("center " + toggle.allow()));
        assertEquals(7, (int) manager.getParams("t", "n", 7));

        Apollo.setToggle("t", "{\"allow\": true, \"params\": {\"n\": 1}}");
        assertTrue(manager.allow("t"));
        assertEquals(1, (int) manager.getParams("t", "n", 7));
        assertTrue(heard.contains("provider"));
        // The test expects the center observer to report the unset toggle as disallowed first,
        // before the change, and to report it as allowed later.
        assertEquals("center false", heard.get(0));
        assertTrue(heard.contains("center true"));
    }
}
