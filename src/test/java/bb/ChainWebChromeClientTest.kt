/*
 * Checks that a ChainWebChromeClient link with no overrides forwards each callback to the link
 * given by setNext. It also checks that a link with no next answers defaults: false for URL
 * override, alerts and console messages, null for intercepted requests, and true for prompts.
 */
package bb

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ra.WebViewWrapper
import wa.JsPromptResultWrapper
import wa.JsResultWrapper

class ChainWebChromeClientTest {

    @Test
    fun callbacksGoToTheNextLinkAndTheEndAnswersDefaults() {
        val seen = mutableListOf<String>()
        val head = object : ChainWebChromeClient() {}
        head.setNext(object : ChainWebChromeClient() {
            override fun onPageFinished(view: WebViewWrapper?, url: String?) {
                seen += "finished $url"
            }

            override fun shouldOverrideUrlLoading(view: WebViewWrapper?, url: String?) = true
        })
        head.onPageFinished(null, "u")
        assertEquals(listOf("finished u"), seen)
        // The head returns the next link's true, which shows that return values come back along
        // the chain as well.
        assertTrue(head.shouldOverrideUrlLoading(null, "u"))

        val end = object : ChainWebChromeClient() {}
        assertFalse(end.shouldOverrideUrlLoading(null, "u"))
        assertFalse(end.onJsAlert(null, "u", "m", object : JsResultWrapper {}))
        assertFalse(end.onConsoleMessage(null))
        assertNull(end.shouldInterceptRequest(null, "u"))
        assertTrue(end.onJsPrompt(null, "u", "m", "d", object : JsPromptResultWrapper {}))
    }
}
