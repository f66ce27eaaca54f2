/*
 * Tests the white and black device-model lists of the IO thread hook toggles against the current
 * device id. set stores an allowed toggle whose params hold the list under the given key.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.apollo.sdk.Apollo
import device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HookConfigTest {

    private fun set(name: String, key: String, list: String) =
        Apollo.setToggle(name, """{"allow": true, "params": {"$key": "$list"}}""")

    @Test
    fun whiteAndBlackModelListsTrimAndSkipBlanks() {
        val id = DeviceInfo.getDeviceId()
        assertEquals(false, HookConfig.isIoThreadCountEnabled())
        // Each pair is a list and whether the device counts as listed. An empty list allows all;
        // "a, id" and "id " match once trimmed; " , a,,b " skips blanks and has no match. The
        // black-list check is on when its list is empty or the device is absent from it.
        val cases = listOf("" to true, "a, $id" to true, " , a,,b " to false, "$id " to true)
        for ((list, white) in cases) {
            set("hook_io_thread_count", "white_models", list)
            set("hook_io_thread_count_check", "black_models", list)
            assertEquals(list, white, HookConfig.isIoThreadCountEnabled())
            assertEquals(list, list.isEmpty() || !white, HookConfig.isIoThreadCountCheckEnabled())
        }
    }
}
