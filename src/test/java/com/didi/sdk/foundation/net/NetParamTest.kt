/*
 * Robolectric tests that pin down how NetParam.Builder filters parameters, where the default base
 * URL comes from, what clone carries over, and how NetRequestManager.normalizeUrl rewrites
 * schemes. Each test builds its own params. The second test, however, writes a base URL into the
 * host preferences of the shared Robolectric application, so reads made before and after that
 * write differ.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.HostProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetParamTest {

    @Test
    fun addParamSkipsEmptyValuesAndBlankKeys() {
        val builder = NetParam.Builder().addParam("k", "v")
        // The string "null", the empty string, a null value, a blank key and a null key are all
        // expected to be dropped, so only the first k=v survives.
        builder.addParam("k", "null").addParam("k", "").addParam("k", null).addParam(" ", "x").addParam(null, "x")
        assertEquals(mapOf("k" to "v"), builder.build().params)

        // addParams is expected to keep the literal "null" that addParam rejects and to overwrite
        // k, giving {k="null", m=1}.
        builder.addParams(mapOf("k" to "null", "m" to 1))
        assertEquals(mapOf("k" to "null", "m" to 1), builder.build().params)
    }

    @Test
    fun baseUrlDefaultsToTheHostSettingAndCloneDropsTag() {
        // This is read before any host preference is written, so it is the value used when nothing
        // is stored.
        assertEquals("http://localhost:8080/", NetParam.Builder().build().baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(HostProvider.BASE_URL, "http://h/").commit()
        val param = NetParam.Builder().setPath("p").addParam("a", "b").setRequestKey("key").build()
        // tag is set after build. clone is expected to copy the base URL, path, params and
        // requestKey but to leave tag null.
        param.tag = "t"

        val copy = param.clone()
        assertEquals("http://h/", copy.baseUrl)
        assertEquals("p", copy.path)
        assertEquals(mapOf("a" to "b"), copy.params)
        assertEquals("key", copy.requestKey)
        assertNull(copy.tag)
    }

    @Test
    fun normalizeUrlForcesHttps() {
        assertEquals("https://a:1", NetRequestManager.normalizeUrl("http://a:1"))
        assertEquals("https://a", NetRequestManager.normalizeUrl("a"))
        assertEquals("", NetRequestManager.normalizeUrl(""))
    }
}
