/*
 * Checks that seconds format as whole minutes plus the leftover seconds with no rollover into
 * hours: 125 is 2 and 5, and 3725 is 62 and 5.
 */
package kn

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DurationFormatTest {

    @Test
    fun minutesAndTheSecondsLeft() {
        assertEquals("2分5秒", DurationFormat.formatMinuteSecond(125))
        assertEquals("62分5秒", DurationFormat.formatMinuteSecond(3725))
    }
}
