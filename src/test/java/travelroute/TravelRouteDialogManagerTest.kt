/*
 * Drives TravelRouteDialogManager.queryTravelRoute against a HostServer that answers canned JSON.
 * It checks the request body and the dialog fragment shown for a successful answer. It also checks
 * that a second success shows no second fragment, and that an error shows errmsg as a toast.
 * tearDown also dismisses the dialog and shuts the server down, so a failing test does not leave
 * either behind.
 */
package travelroute

import com.peltelin.driver.order_serving.ServingKit
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import routedialog.HomeDmcCenterDialogFragment

@RunWith(RobolectricTestRunner::class)
class TravelRouteDialogManagerTest {
    private val host = HostServer()

    @After
    fun tearDown() {
        TravelRouteDialogManager.dismissDialog()
        host.server.shutdown()
    }

    @Test
    fun theRouteDialogShowsOnceAndFailuresToast() {
        val activity = ServingKit.activity()
        // An empty travel id sends no request at all.
        TravelRouteDialogManager.queryTravelRoute("")
        assertEquals(0, host.server.requestCount)

        val route = """{"errno":0,"data":{"title":"Route","content":"A to B","button_text":"OK"}}"""
        host.answer(route)
        TravelRouteDialogManager.queryTravelRoute("t1")
        // The form-encoded body carries travel_id with the id passed in.
        assertEquals("travel_id=t1", host.take().body.readUtf8().split("&").first { it.startsWith("travel") })
        val fragments = { activity.supportFragmentManager.fragments.filterIsInstance<HomeDmcCenterDialogFragment>() }
        host.await { fragments().isNotEmpty() }
        // The fragment receives the travel id in its arguments, and its dialog shows the content
        // field as the message.
        assertEquals("t1", fragments().single().requireArguments().getString(HomeDmcCenterDialogFragment.KEY_TRAVEL_ID))
        assertEquals("A to B", ShadowDialog.getLatestDialog().let { org.robolectric.Shadows.shadowOf(it as android.app.AlertDialog).message })

        host.answer(route)
        TravelRouteDialogManager.queryTravelRoute("t2")
        host.take()
        // While the fragment is showing, a second success only logs that it is showing.
        host.await { ShadowLog.getLogs().any { it.msg.contains("HomeDmcCenterDialogFragment isShowing") } }
        host.answer("""{"errno":4,"errmsg":"no route"}""")
        TravelRouteDialogManager.queryTravelRoute("t3")
        // A nonzero errno shows errmsg as a toast and leaves the one fragment in place.
        host.await { ShadowToast.shownToastCount() > 0 }
        assertEquals("no route", ShadowToast.getTextOfLatestToast())
        assertEquals(1, fragments().size)

        TravelRouteDialogManager.dismissDialog()
        host.idle()
        assertEquals(0, fragments().size)
    }
}
