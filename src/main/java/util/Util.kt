package util

import android.net.Uri
import ra.WebViewWrapper

/**
 * URL and script helpers of the hybrid page client.
 */
object Util {

    /**
     * An http or https URL.
     */
    @JvmStatic
    fun isFusionUrl(url: String): Boolean =
        url.startsWith("http://", true) || url.startsWith("https://", true)

    /**
     * The URL before its '?' and the query after it (null without one); a '#' fragment is dropped.
     */
    @JvmStatic
    fun splitUrl(url: String): Pair<String, String?> {
        val noFragment = url.substringBefore('#')
        val index = noFragment.indexOf('?')
        return if (index < 0) Pair(noFragment, null)
        else Pair(noFragment.substring(0, index), noFragment.substring(index + 1))
    }

    /**
     * "a=1&b=x%20y" → {a=1, b=x y}; a name without '=' gets "".
     */
    @JvmStatic
    fun paramSplit(query: String?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        query?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            params[Uri.decode(it.substringBefore('='))] = Uri.decode(it.substringAfter('=', ""))
        }
        return params
    }

    /**
     * Runs a "javascript:" script in the page.
     */
    @JvmStatic
    fun injectScript(view: WebViewWrapper?, script: String?) {
        if (!script.isNullOrEmpty()) {
            view?.loadUrl(script)
        }
    }
}
