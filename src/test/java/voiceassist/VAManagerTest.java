/*
 * Tests when VAManager offers the navigation guide bubble and how VoiceViewListener shows or hides
 * a voice view's parent. The bubble is expected only when there is a user id, the guide toggle
 * allows it, it has not been shown that day, no end-POI callback is set and that user has not used
 * voice assist. The user id and the toggle are cleared after each test.
 */
package voiceassist;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import assistutil.VAPreferences;
import com.didi.sdk.business.api.UserManager;
import com.didichuxing.apollo.sdk.Apollo;
import java.lang.reflect.Proxy;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import voiceview.VoiceView;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VAManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(VAPreferences.PREFS_NAME, Context.MODE_PRIVATE);

    @After
    public void logout() {
        UserManager.getInstance().setUserId("");
        Apollo.setToggle("map_hmi_didi_assistant_guide", null);
    }

    @Test
    public void navGuideBubble() {
        VAManager manager = VAManager.getInstance();
        // The manager is a singleton, so reset clears what earlier tests left in it.
        manager.reset();
        assertFalse(manager.shouldShowNavGuideBubble(app)); // no user
        UserManager.getInstance().setUserId("u1");
        assertFalse(manager.shouldShowNavGuideBubble(app)); // toggle off
        Apollo.setToggle("map_hmi_didi_assistant_guide", "{\"allow\": true}");
        assertTrue(manager.shouldShowNavGuideBubble(app));

        manager.setSelfNavLastShowVoiceGuideTime(app, System.currentTimeMillis());
        assertFalse(manager.shouldShowNavGuideBubble(app)); // shown today
        // Moving the time two days back (2 × 86,400,000 ms) clears the shown-today rule, but a set
        // end-POI callback still blocks the bubble until release drops it.
        manager.setSelfNavLastShowVoiceGuideTime(app, System.currentTimeMillis() - 2 * 86400000L);
        manager.setEndPoiCallback((EndPoiCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EndPoiCallback.class}, (proxy, method, args) -> null));
        assertFalse(manager.shouldShowNavGuideBubble(app));
        manager.release();
        assertTrue(manager.shouldShowNavGuideBubble(app));

        // Per-user keys are the user id, "_" and a name, such as "u1_voice_assist_used".
        prefs.edit().putBoolean("u1_voice_assist_used", true).commit();
        assertFalse(manager.shouldShowNavGuideBubble(app)); // used
        manager.onGuideBubbleClicked(app, true);
        assertTrue(prefs.getBoolean("u1_guide_bubble_clicked", false));
    }

    @Test
    public void voiceViewShownOnItsParent() {
        FrameLayout parent = new FrameLayout(app);
        VoiceView view = new VoiceView(app);
        parent.addView(view);
        VoiceViewListener listener = new VoiceViewListener();
        // The listener acts on the view's parent, not on the view: hidden and dismissed give GONE,
        // and shown gives VISIBLE.
        listener.onHidden(view, 0);
        assertEquals(View.GONE, parent.getVisibility());
        listener.onShown(view);
        assertEquals(View.VISIBLE, parent.getVisibility());
        listener.onDismissed(view);
        assertEquals(View.GONE, parent.getVisibility());
    }
}
