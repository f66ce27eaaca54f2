/*
 * Checks that the county-order fold view hides itself when a region is hidden, untitled or
 * missing, and that otherwise it shows the title. It also checks that clicking the view opens the
 * region's scheme only once for two clicks in a row. Each test binds a region first and then
 * inspects the view's visibility, its title text and the activities started by the application.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.tools.utils.FastClickUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountyOrderSwitchFoldViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val view = CountyOrderSwitchFoldView(app)

    /**
     * Builds a region whose info always carries the same scheme, so that only visibility and title
     * change between cases.
     */
    private fun region(visible: Boolean, title: String?) = CountyOrder.CountyRegion(visible, CountyOrder.CountyInfo(title, "app://county"))

    @Test
    fun hiddenWhenInvisibleOrUntitled() {
        // Three cases must each hide the view: a titled region that isn't visible, a visible
        // region with an empty title, and no region at all.
        listOf(region(false, "T"), region(true, ""), null).forEach {
            // The view is made visible again before each bind, so every pass shows that the bind
            // itself set GONE.
            view.visibility = View.VISIBLE
            view.bindRegion(it)
            assertEquals(View.GONE, view.visibility)
        }
    }

    @Test
    fun titledRegionOpensItsSchemeOncePerFastClick() {
        view.bindRegion(region(true, "T"))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("T", view.findViewById<TextView>(R.id.county_order_switch_fold_title_tv).text.toString())
        FastClickUtil.isFastClick() // the last click (a process-wide time) is now
        // Moves the clock one second past that last click, so the first performClick below counts
        // as a slow click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        view.performClick()
        // The first click started exactly one activity, and its data is the region's scheme.
        assertEquals("app://county", shadowOf(app).nextStartedActivity.dataString)
        // The second click came at once after the first, so it started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
