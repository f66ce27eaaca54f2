/*
 * Checks NavBackHelper, a singleton that reads a rebound link and then puts a back bar on screens.
 * parseIntent marks the link valid only when it has a backText. Once the link is valid, a resumed
 * activity gets a bar with id nav_back_layout in its content view, labeled with backText, and a
 * click on it opens backUrl in packageName. reset removes the bar at the next resume. Under the
 * same link, a StartActivity gets no bar, while a fragment's RelativeLayout root does.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavBackHelperTest {
    /**
     * packageName is left open so each test appends the caller it needs.
     */
    private static final String LINK = "x://rebound?backUrl=y://z&backText=Back&style=1&packageName=";

    public static class StartActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }

    private final NavBackHelper helper = NavBackHelper.getInstance();

    @Before
    public void setUp() {
        // The helper is a singleton, so its parsed link and navAdded flag are cleared before each
        // test.
        helper.reset();
        helper.navAdded = false;
        // STYLE_ONE maps to a two-line list layout whose text1 holds the label; any other style
        // gives -1.
        helper.register(RuntimeEnvironment.getApplication(), new NavBackHelper.NavCallback() {
            @Override
            public int getStyleValue(int style) {
                return style == NavBackHelper.STYLE_ONE ? android.R.layout.simple_list_item_2 : -1;
            }

            @Override
            public TextView findTextView(int style, View view) {
                return view.findViewById(android.R.id.text1);
            }
        });
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void theReboundLinkNeedsABackText() {
        // backUrl, packageName and style alone leave the link invalid.
        helper.parseIntent(link("x://rebound?backUrl=y://z&packageName=com.other&style=1"));
        assertFalse(helper.paramsValid);
        helper.parseIntent(link(LINK + "com.other"));
        assertTrue(helper.paramsValid);
        assertEquals(NavBackHelper.STYLE_ONE, helper.style);
    }

    @Test
    public void aResumedActivityShowsTheBarWhichOpensTheCallerUntilReset() {
        helper.parseIntent(link(LINK + "com.other"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View bar = activity.findViewById(R.id.nav_back_layout);
        assertEquals("Back", ((TextView) bar.findViewById(android.R.id.text1)).getText().toString());
        // The bar is attached directly to the content frame.
        assertSame(activity.findViewById(android.R.id.content), bar.getParent());

        bar.performClick();
        // The click starts an ACTION_VIEW intent for backUrl, aimed at the link's package.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("y://z", started.getDataString());
        assertEquals("com.other", started.getPackage());

        helper.reset();
        controller.pause().resume();
        // After reset, the next resume takes the bar away.
        assertNull(activity.findViewById(R.id.nav_back_layout));
    }

    @Test
    public void startActivityIsSkippedAndAFragmentRelativeLayoutGetsTheBar() {
        helper.parseIntent(link(LINK + RuntimeEnvironment.getApplication().getPackageName()));
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(activity.findViewById(R.id.nav_back_layout));

        RelativeLayout root = new RelativeLayout(activity);
        // A fragment resume with a RelativeLayout root adds the bar to that root.
        helper.onFragmentResumed("OrderFragment", root, activity);
        View bar = root.findViewById(R.id.nav_back_layout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        // The bar is pinned to the parent's left edge.
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        // the caller is the app itself: nothing opens
        bar.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
