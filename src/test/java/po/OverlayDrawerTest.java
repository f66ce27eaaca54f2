/*
 * Exercises OverlayDrawer on a capture activity. A repeated start keeps the first start time and
 * stop resets it to 0. updatePermission(true) sets waitingPermission and keeps the drawer hidden
 * while the camera permission is missing, and clears both flags once it is granted.
 */
package po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o70.AppTracking;

@RunWith(RobolectricTestRunner.class)
public class OverlayDrawerTest {

    @Test
    public void startKeepsTheFirstTimeAndPermissionFlagsFollowTheCamera() throws InterruptedException {
        // Clears the shared tracking state, so events from other tests don't carry over.
        AppTracking.reset();
        OverlayDrawer drawer = new OverlayDrawer(Robolectric.buildActivity(CaptureExtendActivity.class).create().get());
        drawer.start(true);
        long first = drawer.startTime;
        // Makes a second start land at a later time, so an overwrite of startTime would show.
        Thread.sleep(5);
        drawer.start(true);
        assertEquals(first, drawer.startTime);
        drawer.stop();
        assertEquals(0L, drawer.startTime);

        drawer.hidden = true;
        drawer.updatePermission(true);
        assertTrue(drawer.waitingPermission);
        assertTrue(drawer.hidden);
        // Grants the permission through the shadow application, so the next updatePermission sees
        // the camera as allowed.
        shadowOf(drawer.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        drawer.updatePermission(true);
        assertFalse(drawer.waitingPermission);
        assertFalse(drawer.hidden);
    }
}
