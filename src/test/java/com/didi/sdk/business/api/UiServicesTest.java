/*
 * Checks two small UI paths. Toasts raised through ToastHelper2 and ToastUtil show the given text
 * or the resolved string resource once the main looper has run. SchemeRouter starts an ACTION_VIEW
 * intent that carries the URL unchanged.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.didi.sdk.business.view.toast.ToastUtil;
import com.didi.sdk.tools.widgets.R;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiServicesTest {

    @Test
    public void toastsShowTheirText() {
        ToastHelper2.getInstance().showError("e");
        // Idling the main looper runs any posted work before the shadow is read, and the assertion
        // relies on the toast having been shown by then.
        ShadowLooper.idleMainLooper();
        assertEquals("e", ShadowToast.getTextOfLatestToast());
        ToastUtil.showToast(R.string.kf_default_loading_tips);
        ShadowLooper.idleMainLooper();
        // ToastUtil is given a resource id, so this compares the resolved text, not the id.
        assertEquals("加载中…", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schemeRouterOpensTheUrlWithActionView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SchemeRouter.getInstance().open(activity, "hhdriver://web?x=1");
        // getNextStartedActivity takes the intent that the router passed to startActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("hhdriver://web?x=1", intent.getDataString());
        // A router from create() reports a null page name for this activity.
        assertNull(SchemeRouter.create().getPageName(activity));
    }
}
