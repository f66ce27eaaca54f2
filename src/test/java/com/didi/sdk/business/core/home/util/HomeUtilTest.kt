/*
 * Checks the HomeLogger events recorded by Omega, with source_type removed before comparing. Also
 * checks page names for a known fragment, a plain fragment and null, and how UrlBuilder appends
 * query pairs.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didichuxing.omega.sdk.Omega
import homeside.HomeSideFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeUtilTest {

    /**
     * Removes source_type from each event's attributes, then clears the recorded events so each
     * call sees only new ones.
     */
    private fun events() = Omega.getEvents().map { it.eventId to it.allAttrs - "source_type" }.also { Omega.clearEvents() }

    @Test
    fun homeEventsCarryTheirParams() {
        Omega.clearEvents()
        HomeLogger.logGrowupCardSw("A", 1)
        // Without the second argument, is_new_version is left out.
        HomeLogger.logGrowupCardSw("A")
        // With a null first argument, only statistics_content is recorded.
        HomeLogger.logMsgItemClick(null, "s")
        // The "T" and 2 arguments add nothing to the attributes compared.
        HomeLogger.logMktResourceCk(mapOf("title" to "L", "bt_type" to 3), "T", 2)
        assertEquals(listOf(
            "hh_growup_card_sw" to mapOf("identity" to "A", "is_new_version" to 1),
            "hh_growup_card_sw" to mapOf("identity" to "A"),
            "hh_msg_item_ck" to mapOf("statistics_content" to "s"),
            "hh_mkt_resource_ck" to mapOf("title" to "L", "bt_type" to 3)
        ), events())
    }

    @Test
    fun pageNameFallsBackByPageKind() {
        assertEquals("home_side_page", HomeLogger.getPageName(HomeSideFragment()))
        assertEquals("unknown", HomeLogger.getPageName(Fragment()))
        assertEquals("unknown", HomeLogger.getPageName(null))
    }

    @Test
    fun urlBuilderAppendsEncodedPairs() {
        // Pairs with an empty key or an empty value are skipped, and the true flag encodes "x y"
        // as x%20y.
        assertEquals("https://h/p?a=1&b=x%20y", UrlBuilder("https://h/p").append("a", "1").append("", "z").append("c", "").append("b", "x y", true).url)
        // A base that already ends in ? does not get a second one.
        assertEquals("x?a=1", UrlBuilder("x?").append("a", "1").url)
    }
}
