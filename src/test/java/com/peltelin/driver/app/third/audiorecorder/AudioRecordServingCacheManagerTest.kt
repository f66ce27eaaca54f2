/*
 * Checks AudioRecordServingCacheManager. It keeps record models keyed by order id, each with a
 * duration, and broadcasts a start action when recording should begin and a finished action when
 * its caches empty. Extended entries count down once a second on the main looper. init rebuilds
 * the cache from orders and their record flags. Apollo toggles switch extension and the pre-start
 * check on and off. Before each test, clear empties the serving order, the cache and the broadcast
 * log; after it, the toggles are reset, so every test starts from empty caches.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager as Cache
import com.peltelin.driver.order_serving.ServingKit
import com.peltelin.driver.order_serving.serving.model.*
import java.time.Duration
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioRecordServingCacheManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val start = Cache.ACTION_RECORD_START_BY_CACHE_CHANGE
    private val end = Cache.ACTION_ORDER_SERVING_ACTIVITY_FINISHED
    private val extendToggle = "hhdriver_extend_record_control"
    private val checkToggle = "hhdriver_voice_collect_check_logic_control"

    @Before
    fun clear() {
        ServingKit.order(null)
        Cache.clearTotalRecordCache()
        shadowOf(app).clearBroadcastIntents()
    }

    @After
    fun toggles() = listOf(extendToggle, checkToggle).forEach { Apollo.setToggle(it, null) }

    /**
     * Returns the actions broadcast since the last call and clears the log, so each assertion sees
     * only new ones.
     */
    private fun sent() = shadowOf(app).broadcastIntents.map { it.action }.also { shadowOf(app).clearBroadcastIntents() }

    private fun order(oid: String, flag: Int = 1, tailwind: Int = 0) =
        NOrderInfo().apply { mOrderId = oid; mRecordInfo = RecordInfo(flag); mTailwind = tailwind }

    /**
     * Feeds extension records, each an order id with an extension time in seconds given as text,
     * into the cache.
     */
    private fun extend(vararg entries: Pair<String, String>) = Cache.updateExtendRecordList(ArrayList(entries.map { (oid, time) ->
        NCheckVoiceRecordResponse.Data.RecordData().apply { orderId = oid; voiceRecordExtensionTime = time }
    }))

    private fun durations() = Cache.getAllRecordModels().mapValues { it.value.duration }

    /**
     * Advances the main looper clock, running every countdown tick due within that span.
     */
    private fun ticks(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun extendedCountdown() {
        extend("A" to "30")
        assertEquals(mapOf("A" to 30L), durations())
        assertEquals(listOf(start), sent())
        ticks(28) // the first tick comes at once: 29 ticks
        assertEquals(mapOf("A" to 30L), durations())
        // The thirtieth tick removes A; with the cache now empty, the finished action goes out.
        ticks(1)
        assertEquals(emptyMap<String, Long>(), durations())
        assertEquals(listOf(end), sent())

        // Because the first tick is immediate, 9 seconds give 10 ticks. A drops from 30 to 20, B
        // at 10 is removed, and C at 0 never shows. Two start actions are sent.
        extend("A" to "30", "B" to "10", "C" to "0")
        ticks(9)
        assertEquals(mapOf("A" to 20L), durations())
        assertEquals(listOf(start, start), sent())
        // The extend toggle is switched on before startBilling, which, as the assertion shows,
        // clears A and sends the finished action.
        Apollo.setToggle(extendToggle, """{"allow": true}""")
        Cache.startBilling() // billing ends the extended recording
        assertEquals(emptyMap<String, Long>() to listOf(end), durations() to sent())
    }

    @Test
    fun initAndFlags() {
        Apollo.setToggle(extendToggle, """{"allow": true}""")
        // T has tailwind 1, N has flag 1 and X has record flag 0; only N and T are listed as valid
        // ids.
        Cache.init(arrayListOf(order("T", tailwind = 1), order("N"), order("X", flag = 0)))
        assertEquals(listOf("N", "T"), Cache.getValidRecordOrderIds().split(",").sorted())
        assertEquals(emptyList<String>(), sent()) // no order in service: no start
        // After mergeRecordIntoExtend, the next init with C in service keeps N and X, drops the
        // tailwind order T and sends one start.
        Cache.mergeRecordIntoExtend()
        ServingKit.order("C")
        Cache.init(arrayListOf(order("C")))
        assertEquals(setOf("N", "X", "C"), durations().keys) // the tailwind T left the extend cache
        assertEquals(listOf(start), sent())

        // Updating C with an unchanged flag sends nothing, while changing its flag to 0 sends a
        // start.
        Cache.updateRecordOrderCache("C", order("C"))
        assertEquals(emptyList<String>(), sent())
        Cache.updateRecordOrderCache("C", order("C", flag = 0))
        assertEquals(listOf(start), sent())

        // With the extend toggle cleared, init with D replaces the whole cache, and a cache
        // holding only a flag-0 order counts as all stopped.
        Apollo.setToggle(extendToggle, null)
        assertFalse(Cache.isAllRecordStopped())
        Cache.init(arrayListOf(order("D", flag = 0)))
        assertEquals(setOf("D"), durations().keys)
        assertTrue(Cache.isAllRecordStopped())
    }

    @Test
    fun delayDurations() {
        // Sets the delay for non-tailwind orders: 100 normally, and 50 when
        // initRecordCacheDelayDuration gets true as its third argument. The tailwind T keeps the
        // 40 passed for it, while N ignores 40 and gets 100, then 50. A delay of 0 removes T.
        Cache.initNoCarpoolRecordDelayDuration(100, 50)
        Cache.init(arrayListOf(order("T", tailwind = 1), order("N")))
        Cache.initRecordCacheDelayDuration("T", 40)
        Cache.initRecordCacheDelayDuration("N", 40)
        assertEquals(mapOf("T" to 40L, "N" to 100L), durations())
        Cache.initRecordCacheDelayDuration("N", 40, true)
        Cache.initRecordCacheDelayDuration("T", 0)
        assertEquals(mapOf("N" to 50L), durations())
    }

    @Test
    fun deferredStart() {
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // While another recording is reported as active, tryDelayStartRecord answers false.
        audio.setActiveRecordingConfigurations(listOf(audio.createActiveRecordingConfiguration(1, 1, "x")), true)
        assertFalse(AudioRecordDelayHelper.tryDelayStartRecord("t"))

        Apollo.setToggle(checkToggle, """{"allow": true}""")
        Omega.clearEvents()
        assertFalse(AudioRecordService.getInstance().isRecording)
        // With the check toggle on and the input busy, startRecord sends nothing at first. When
        // the active recordings empty and the looper idles, the held-back start runs and, with the
        // caches empty, ends in the finished action.
        Cache.startRecord("t")
        assertEquals(emptyList<String>(), sent())
        audio.setActiveRecordingConfigurations(emptyList(), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(end), sent())
        // Two check events are expected: first finished 0 with status 1 while waiting, then
        // finished 1 with status 0.
        assertEquals(listOf(0 to 1, 1 to 0), Omega.getEvents().filter { it.eventId == "tech_voice_collect_check" }
            .map { it.allAttrs["voice_collect_finished"] to it.allAttrs["voice_collect_status"] })
    }
}
