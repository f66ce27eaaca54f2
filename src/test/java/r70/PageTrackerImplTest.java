/*
 * Loads the PageTracker registered through SpiLoader and checks the page names it gives: "home"
 * for the main activity, "msg_list" for the message list fragment and "unknown" for a plain
 * fragment. trackActivity records a "page_sw" event whose "page" attribute is that name.
 */
package r70;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.PageTracker;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import msglist.MsgListFragment;
import spi.SpiLoader;

@RunWith(RobolectricTestRunner.class)
public class PageTrackerImplTest {

    @Test
    public void pagesAreNamedAndTracked() {
        PageTracker tracker = SpiLoader.load(PageTracker.class).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("home", tracker.getPageType(activity));
        assertEquals("unknown", tracker.getPageType(new Fragment()));
        assertEquals("msg_list", tracker.getPageType(new MsgListFragment()));

        // Empties the event recorder, so index 0 is the event from trackActivity.
        Omega.clearEvents();
        tracker.trackActivity(activity);
        List<Event> events = Omega.getEvents();
        assertEquals("page_sw", events.get(0).getEventId());
        assertEquals("home", events.get(0).getAllAttrs().get("page"));
    }
}
