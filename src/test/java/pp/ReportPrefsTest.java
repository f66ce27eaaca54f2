/*
 * Checks ReportPrefs on a fresh start. The config time reads as an empty string and the camera
 * request time as 0 until they are set; both then read back as written. The config time is stored
 * in the "key_report" preferences file under "fetch_config_last_modify".
 */
package pp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportPrefsTest {

    @Test
    public void keepsConfigTimeAndCameraRequestTime() {
        Context app = RuntimeEnvironment.getApplication();
        // Nulls the cached static instance, so this test does not reuse one built by another test.
        ReportPrefs.instance = null;
        assertEquals("", ReportPrefs.getFetchConfigLastModify(app));
        assertEquals(0, ReportPrefs.getFirstTimeRequestCamPer(app));

        ReportPrefs.setFetchConfigLastModify(app, "2024");
        ReportPrefs.setFirstTimeRequestCamPer(app, 99L);
        assertEquals("2024", ReportPrefs.getFetchConfigLastModify(app));
        assertEquals(99L, ReportPrefs.getFirstTimeRequestCamPer(app));
        // Reads the raw preferences file to pin down the file name and key, not just the round
        // trip.
        assertEquals("2024", app.getSharedPreferences("key_report", Context.MODE_PRIVATE)
                .getString("fetch_config_last_modify", null));
    }
}
