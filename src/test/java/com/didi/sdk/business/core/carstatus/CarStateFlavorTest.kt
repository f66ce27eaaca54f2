/*
 * Feeds GetOnlineStatusResponse values to CarStateFlavor.handleGetOnlineResponse and checks three
 * effects, joined into one string: the broadcasts sent with their recordProtocolFlag extra, the
 * online state in CarStatusManager, and CollectLocationInfoManager.lastStatus. Each call starts
 * with lastStatus at -1 and an empty broadcast list. tearDown calls LocationReportTest.reset so no
 * timer or order is left and the state is offline.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.GetOnlineStatusResponse
import com.didi.sdk.business.core.locationreport.CollectLocationInfoManager
import com.didi.sdk.business.core.locationreport.LocationReportTest
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarStateFlavorTest {
    /**
     * Builds a response from errno, needOffline and isOnline, with isRecordPermission fixed at 1;
     * that matches the flag 1 expected in the first two cases.
     */
    private fun answer(errno: Int, needOffline: Int, online: Int) = GetOnlineStatusResponse().also {
        it.errno = errno
        it.data = GetOnlineStatusResponse.GetOnlineStatusData().apply {
            this.needOffline = needOffline; isOnline = online; isRecordPermission = 1
        }
    }

    /** Broadcasts (action, recordProtocolFlag), then the online state and report status. */
    private fun after(resp: GetOnlineStatusResponse?): String {
        // -1 stands for "not set", so a response that does not touch the status shows up as -1.
        CollectLocationInfoManager.lastStatus = -1
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearBroadcastIntents()
        CarStateFlavor.handleGetOnlineResponse(resp)
        // The default of -1 marks a broadcast with no recordProtocolFlag extra, and joinToString
        // gives an empty string when nothing was broadcast.
        return app.broadcastIntents.joinToString { it.action + " " + it.getIntExtra("recordProtocolFlag", -1) } +
            " | ${CarStatusManager.getInstance().isOnline()} ${CollectLocationInfoManager.lastStatus}"
    }

    @After
    fun tearDown() = LocationReportTest.reset()

    @Test
    fun theOnlineAnswerSetsTheStateIntervalAndBroadcast() {
        // Trace: errno 0 with online 1 sends start-off success and sets lastStatus to 9999. With
        // online 0 it sends car-status-off and sets 10000.
        assertEquals("action_start_off_success 1 | true 9999", after(answer(0, 0, 1)))
        assertEquals("action_car_status_off 1 | false 10000", after(answer(0, 0, 0)))
        CarStatusManager.getInstance().setOnline(true)
        // needOffline 1 wins over isOnline 1: the state goes offline, the broadcast has no flag,
        // and lastStatus stays -1.
        assertEquals("action_car_status_off -1 | false -1", after(answer(0, 1, 1)))
        CarStatusManager.getInstance().setOnline(true)
        // A non-zero errno, or an empty response, changes nothing: there is no broadcast, and the
        // online state set just before stays true.
        assertEquals(" | true -1", after(answer(1, 0, 0)))
        assertEquals(" | true -1", after(GetOnlineStatusResponse()))

        CarStateFlavor.notifyRecordService()
        // notifyRecordService passes the same recordConfig instance to the record service.
        assertSame(BusinessApi.getInstance().recordConfig, AudioRecordService.getInstance().recordConfig)
    }
}
