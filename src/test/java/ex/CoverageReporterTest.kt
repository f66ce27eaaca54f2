/*
 * Checks that CoverageReporter sends only class names missing from its stored set, in batches of
 * at most 2000, and stores what it sent. sentSets decodes each matching event: the attribute is
 * Base64 text, gunzipped, then split on newlines into a set.
 */
package ex

import android.util.Base64
import com.didi.sdk.business.api.PluginRegistry
import com.didichuxing.omega.sdk.Omega
import com.tencent.mmkv.MMKV
import gx.Reporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class CoverageReporterTest {

    private fun sentSets() = Omega.getEvents().filter { it.eventId == Reporter.EVENT_ID }.map {
        val bytes = Base64.decode(it.allAttrs["ability_coverage_class_info"] as String, Base64.NO_WRAP)
        GZIPInputStream(bytes.inputStream()).readBytes().toString(Charsets.UTF_8).split("\n").toSet()
    }

    @Test
    fun onlyClassesNotStoredAreReportedInSetsOfTwoThousand() {
        PluginRegistry.getInstance().getStorage("coverage") // MMKV starts with the app's storage
        val mmkv = MMKV.mmkvWithID("coverage_test")
        // Clears keys left by earlier runs under this id.
        mmkv.clearAll()
        // c0 and c1 count as already reported.
        mmkv.encode("reported_cache_key", setOf("c0", "c1"))
        val names = (0 until 4502).map { "c$it" }
        Omega.clearEvents()

        CoverageReporter.reportClasses(names, mmkv)
        val sent = sentSets()
        // 4502 names minus the 2 stored ones leave 4500, which go out as 2000, 2000 and 500.
        assertEquals(listOf(2000, 2000, 500), sent.map { it.size })
        assertEquals(names.toSet() - setOf("c0", "c1"), sent.flatten().toSet())

        Omega.clearEvents()
        // All 4500 names were stored by the first run, so only the new name is sent this time.
        CoverageReporter.reportClasses(names + "c4502", mmkv)
        assertEquals(listOf(setOf("c4502")), sentSets())
        assertTrue(mmkv.decodeStringSet("reported_cache_key", null).containsAll(names))
    }
}
