/*
 * Robolectric tests for the self-driving settings and location singletons, the event reporter and
 * the spinner animation. Both settings classes keep their values in the SharedPreferences file
 * "map_setting_selfdriving", and the tests open that file directly to check the raw keys. Before
 * each test the two cached instances are dropped, the file is cleared and the recorded events are
 * emptied, so no test sees another's state.
 */
package v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.didi.map.outer.model.LatLng;
import com.didi.sdk.business.api.LoginApi;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SelfDrivingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences file = app.getSharedPreferences("map_setting_selfdriving", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Without nulling these, getInstance would return an object still holding the previous
        // test's values.
        SelfDrivingSettings.instance = null;
        SelfDrivingLocationSettings.instance = null;
        file.edit().clear().commit();
        Omega.clearEvents();
    }

    @After
    public void tearDown() {
        LoginApi.getInstance().logout();
    }

    @Test
    public void settingsKeepCityTrafficAndPerUserKeys() {
        SelfDrivingSettings settings = SelfDrivingSettings.getInstance(app);
        settings.setCurrentCityId("1");
        assertEquals("1", settings.getCurrentCityId());
        // With nothing stored, the traffic-road flag reads true.
        assertTrue(settings.isOpenTrafficRoad());
        settings.setOpenTrafficRoad(false);
        assertFalse(settings.isOpenTrafficRoad());

        LoginApi.getInstance().login("42", "t");
        settings.setHotActivityShowTimes(3);
        // The hot-activity keys are the logged-in user id joined to a fixed name with no
        // separator: user "42" gives "42old_self_driving_hotactivity_show_times".
        assertEquals(3, file.getInt("42old_self_driving_hotactivity_show_times", 0));
        LoginApi.getInstance().login("43", "t");
        // After switching to user "43" the count reads 0, so the key is rebuilt from the current
        // user on each call.
        assertEquals(0, settings.getHotActivityShowTimes());
        settings.setHotActivityLastShow(7L);
        assertEquals(7L, file.getLong("43old_self_driving_hotactivity_last_show", 0));

        settings.setGuideShowTimes(2);
        // The voice-assist guide keys use the prefix from setUserPrefix; before one is set, the
        // prefix is the text "null", then "_".
        assertEquals(2, file.getInt("null_SHOWED_VOICEASSIST_GUIDE_TIMES", 0));
        settings.setUserPrefix("u1");
        assertEquals(0, settings.getGuideShowTimes());
        settings.setUsedVoiceAssist(true);
        assertTrue(file.getBoolean("u1_IS_USED_VOICEASSIST", false));

        // After release this object stops writing, since the next instance reads "1" and not "2",
        // and its getters return the defaults "" and true.
        settings.release();
        settings.setCurrentCityId("2");
        assertEquals("", settings.getCurrentCityId());
        assertTrue(settings.isOpenTrafficRoad());
        SelfDrivingSettings next = SelfDrivingSettings.getInstance(app);
        assertEquals("1", next.getCurrentCityId());
        assertFalse(next.isOpenTrafficRoad());
    }

    @Test
    public void lastLocationIsStoredAtOnce() {
        SelfDrivingLocationSettings settings = SelfDrivingLocationSettings.getInstance(app);
        settings.setLastLocation(new LatLng(39.9, 116.4));
        assertEquals(new LatLng(39.9, 116.4), settings.getLastLocation());

        // getLastLocation reads the file on each call and needs both coordinates: with only the
        // longitude removed it returns null.
        file.edit().remove("LAST_LONGITUDE").commit();
        assertNull(settings.getLastLocation());
    }

    @Test
    public void reporterSendsDriverAndTimes() {
        LoginApi.getInstance().login("42", "t");
        SelfDrivingReporter.reportHomepageStart(1, "home");
        SelfDrivingReporter.reportSelfNavMainTime(1234);
        Event start = Omega.getEvents().get(0);
        assertEquals("map_selfdriving_homepage_start", start.getEventId());
        // driver_id comes from the logged-in user, and dest_input_way stays an int.
        assertEquals(Map.of("driver_id", "42", "dest_input_way", 1, "source", "home"), start.getAllAttrs());
        assertEquals("selfNavMainTime", Omega.getEvents().get(1).getEventId());
        // The time is sent as the string "1234", not as a number.
        assertEquals(Map.of("time", "1234"), Omega.getEvents().get(1).getAllAttrs());
    }

    @Test
    public void spinnerTurnsForeverAboutTheCentre() {
        Animation animation = RotateAnimationFactory.createRotateAnimation();
        assertEquals(1500, animation.getDuration());
        assertEquals(Animation.INFINITE, animation.getRepeatCount());
        // A 100 × 100 size puts the centre at (50, 50).
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        // 375 ms is a quarter of the 1500 ms cycle, so the centre stays put and the corner (0, 0)
        // lands on (100, 0), a quarter turn clockwise about (50, 50).
        animation.getTransformation(375, t);
        float[] points = {50, 50, 0, 0};
        t.getMatrix().mapPoints(points);
        assertEquals(50, points[0], 0.01);
        assertEquals(50, points[1], 0.01);
        assertEquals(100, points[2], 0.01);
        assertEquals(0, points[3], 0.01);
    }
}
