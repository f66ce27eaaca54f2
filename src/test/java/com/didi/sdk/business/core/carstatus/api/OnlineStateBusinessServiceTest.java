/*
 * Tests the OnlineStateBusinessService singleton. startOff and endOff switch the online state,
 * each sends its own broadcast, and each tells registered listeners with success true and a null
 * bundle. The second test shows that showIntercept returns false while the InterceptModel has no
 * current dialog data. Once data is set, the dialog appears in the activity's fragment manager
 * under "hh_dialog", and clicking a button passes its confirm value, scheme type and key to the
 * param's callback.
 */
package com.didi.sdk.business.core.carstatus.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;
import com.didi.sdk.business.view.R;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import o70.AppTracking;

@RunWith(RobolectricTestRunner.class)
public class OnlineStateBusinessServiceTest {
    /**
     * This singleton is shared with other tests, so state left by one test can carry into the
     * next.
     */
    private final OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();

    /**
     * Returns the action of the newest broadcast; get throws if nothing has been broadcast.
     */
    private String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void startOffAndEndOffChangeTheStateAndTellListeners() {
        List<String> heard = new ArrayList<>();
        // Records each call with its arguments; a null bundle prints as "null".
        service.addListener(new OnlineStateBusinessServiceProvider.OnlineStateListener() {
            @Override
            public void onStartOff(boolean isSuccess, Bundle bundle) {
                heard.add("start " + isSuccess + " " + bundle);
            }

            @Override
            public void onEndOff(boolean isSuccess, Bundle bundle) {
                heard.add("end " + isSuccess + " " + bundle);
            }
        });

        service.startOff();
        assertTrue(service.isOnline());
        assertEquals("action_start_off_success", lastBroadcast());
        service.endOff(OnlineStateBusinessServiceProvider.EndOffParams.create());
        assertFalse(service.isOnline());
        assertEquals("action_car_status_off", lastBroadcast());
        // One start and one end, each with success true and no bundle.
        assertEquals(List.of("start true null", "end true null"), heard);
        // A null argument counts as not available.
        assertFalse(service.isAvailable(null));
    }

    @Test
    public void showInterceptShowsTheCurrentDialogAndHandsOnTheButton() {
        AppTracking.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InterceptModel model = new InterceptModel();
        List<String> results = new ArrayList<>();
        InterceptParam param = new InterceptParam.Builder()
                .setCallback((confirm, stage, id) -> results.add(confirm + " " + stage + " " + id)).build(model);
        // The model has no current data yet, so nothing is shown and the call returns false.
        assertFalse(service.showIntercept(param));

        // Type 1, scheme type 19 and key "m" are expected to reach the callback unchanged.
        DialogInfo.DialogButtonInfo button = new DialogInfo.DialogButtonInfo.Builder().text("ok").type(1).build();
        button.schemeType = 19;
        button.key = "m";
        model.setCurrentData(new DialogInfo.Builder().title("t").addButton(button).build());
        assertTrue(service.showIntercept(param));
        // Idling the main looper lets the dialog fragment attach, so its view and buttons can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout buttons = activity.getSupportFragmentManager().findFragmentByTag("hh_dialog")
                .requireView().findViewById(R.id.hh_dialog_buttons);
        buttons.getChildAt(0).performClick();
        // "1 19 m" is confirm, stage and id in the order the callback received them.
        assertEquals(List.of("1 19 m"), results);
    }
}
