/*
 * Sends SfcRequestApi calls to a local HostServer and checks the path and form fields. beginTravel
 * carries city, location, travel id, the confirm flag and a mic_status taken from the record-audio
 * permission. inviteDetail posts to "/second/".
 */
package rk

import android.Manifest
import com.didi.sdk.business.api.LocationFixture
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SfcRequestApiTest {
    private val host = HostServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = host.server.shutdown()

    /**
     * Takes the next request received and splits its form body on "&". The fields are sorted, so
     * the checks don't depend on field order.
     */
    private fun sent() = host.take().let { it.path to it.body.readUtf8().split("&").sorted() }

    @Test
    fun beginTravelSendsMicStatusAndInviteDetailGoesToTheSecondaryUrl() {
        LocationFixture.city("7")
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        SfcRequestApi().beginTravel("t1", 1, null)
        // With no coordinates given to the fixture, lat and lng go out as 0.0.
        assertEquals("/" to listOf("city_id=7", "confirm_travel=1", "lat=0.0", "lng=0.0", "mic_status=1", "travel_id=t1"), sent())

        app.denyPermissions(Manifest.permission.RECORD_AUDIO)
        SfcRequestApi().beginTravel("t1", 0, null)
        // In the sorted list, city_id, confirm_travel, lat and lng come first, so index 4 is
        // mic_status.
        assertEquals("mic_status=0", sent().second[4])

        SfcRequestApi().inviteDetail("t1", "o1", null, null)
        assertEquals("/second/" to listOf("city_id=7", "lat=0.0", "lng=0.0", "oid=o1", "travel_id=t1"), sent())
    }
}
