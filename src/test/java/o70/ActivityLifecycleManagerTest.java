/*
 * Tests the process-wide ActivityLifecycleManager with Robolectric activities: the started and
 * stopped states, the state values passed to listeners, and which activity counts as the top one.
 * It also checks that LifecycleDispatcher calls complete without throwing when no listener handles
 * them.
 */
package o70;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleManagerTest {

    @Test
    public void tracksTheStartedAppAndTheNewestActivity() {
        // reset re-registers the singleton with this test's Application and clears earlier state,
        // so the recorded states come only from this test.
        ActivityLifecycleManager manager = AppTracking.reset();
        List<Integer> states = new ArrayList<>();
        // Every state value the manager reports is collected in order.
        manager.addListener(states::add);

        // Starting the first activity moves the app to started, which is reported as 1.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).create().start();
        assertTrue(manager.isStarted());
        assertEquals(List.of(1), states);
        assertSame(first.get(), manager.getTopActivity());

        // This activity is only created, never started, yet it becomes the top activity, so the
        // top activity follows creation order.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).create().get();
        assertSame(second, manager.getTopActivity());

        // Stopping the only started activity reports 2, and the static isAppStarted agrees with
        // the instance state.
        first.stop();
        assertTrue(manager.isStopped());
        assertFalse(ActivityLifecycleManager.isAppStarted());
        assertEquals(List.of(1, 2), states);
    }

    @Test
    public void dispatchDoesNothingWithoutAListener() {
        // no DriverApplicationLifecycleListener exists, so even an unknown name is ignored
        LifecycleDispatcher.getInstance().dispatch("onCreate", HHDriverApplication.getInstance());
        // Uses the overload that takes only a name.
        LifecycleDispatcher.getInstance().dispatch("unknown");
    }
}
