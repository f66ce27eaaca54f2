/*
 * Checks that asking for the calendar permission group shows a tips card in the activity's window,
 * requests read and write calendar at runtime, and, once the system grants both, hides the card
 * and calls onGranted once. The activity is built before the request so the card can be found in
 * its decor view. The system's answer is fed in by hand through onRequestPermissionsResult, using
 * the request code the shadow recorded.
 */
package com.didi.sdk.business.api;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.didi.sdk.foundation.permission.R;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import o70.AppTracking;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void calendarRequestShowsTheTipsCardUntilTheSystemGrants() {
        AppTracking.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each callback adds its own name here, so the final assertion shows which callback ran
        // and how many times.
        List<String> heard = new ArrayList<>();
        PermissionHelper.getInstance().requestPermissions(PermissionHelper.getInstance().permissionGroups().calendar(),
                new PermissionService.ResultListener() {
                    @Override
                    public void onGranted(PermissionService.Permission permission) {
                        heard.add("granted");
                    }

                    @Override
                    public void onDenied(PermissionService.Permission permission) {
                        heard.add("denied");
                    }
                });

        // The card is looked up through the activity's decor view because it is expected inside
        // the window, not inside a view the test created.
        View card = activity.getWindow().getDecorView().findViewById(R.id.permissionTips);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("日历权限说明", ((TextView) card.findViewById(R.id.permissionTipsTitleView)).getText().toString());
        assertEquals("需要日历权限", ((TextView) card.findViewById(R.id.permissionTipsContentView)).getText().toString());
        // The shadow keeps the last requestPermissions call, so its code and permission array can
        // be passed back in the answer below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_CALENDAR, WRITE_CALENDAR}, request.requestedPermissions);

        // The answer gives one result for each requested permission, in the same order, and both
        // are granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(View.GONE, card.getVisibility());
        // Exactly one "granted" and no "denied" means the listener is called once for the whole
        // group, not once per permission.
        assertEquals(List.of("granted"), heard);
    }
}
