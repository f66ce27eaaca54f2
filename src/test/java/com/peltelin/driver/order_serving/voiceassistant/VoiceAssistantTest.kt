/*
 * Checks VoiceAssistantOmegaUtil.trackCardSwitch and the task calls of VoiceAssistantHelper. A
 * card switch event carries the given order id, null included. A recognize call keeps its request
 * on the task until release; after release, recognize leaves no request. getDataSource stays null
 * until RECORD_AUDIO is granted.
 */
package com.peltelin.driver.order_serving.voiceassistant

import android.Manifest
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {

    @Test
    fun cardSwitchEvent() {
        Omega.clearEvents()
        VoiceAssistantOmegaUtil.trackCardSwitch("123")
        VoiceAssistantOmegaUtil.trackCardSwitch(null)
        assertEquals(listOf("123", null), Omega.getEvents().filter { it.eventId == "hh_voice_assistant_card_sw" }
            .map { it.allAttrs["order_id"] })
    }

    /**
     * Reads a private field by reflection, so renaming initialized, lastRequest or needCallback
     * breaks this test.
     */
    private fun kept(task: AssistantRecognizeTask, name: String) =
        AssistantRecognizeTask::class.java.getDeclaredField(name).apply { isAccessible = true }.get(task)

    @Test
    fun recognizeTask() {
        val task = VoiceAssistantHelper.createRecognizeTask(object : IAssistantRecognizeCallback {}) as AssistantRecognizeTask
        assertEquals(true, kept(task, "initialized"))
        VoiceAssistantHelper.recognize(task, 1L, "p1", 2, 3000, 7, listOf("确认"))
        val request = kept(task, "lastRequest") as AssistantRecognizeTask.Request
        // Of the arguments, p1, 7 and the word list land in processId, robotId and
        // recognitionList.
        assertEquals("p1 7 [确认]", request.run { "$processId $robotId $recognitionList" })
        VoiceAssistantHelper.setNeedCallback(task, false)
        assertEquals(false, kept(task, "needCallback"))
        VoiceAssistantHelper.release(task)
        // After release, a new recognize leaves lastRequest null.
        VoiceAssistantHelper.recognize(task, 2L, "p2", 2, 3000, 7, null)
        assertNull(kept(task, "lastRequest"))

        assertNull(VoiceAssistantHelper.getDataSource())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Only the granted audio permission makes a data source available.
        assertNotNull(VoiceAssistantHelper.getDataSource())
    }
}
