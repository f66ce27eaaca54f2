/*
 * Checks ShareHelper's three paths into the share launcher. shareToPlatform requests just the
 * given platform with type "miniApp" for this JSON, uses the default share view and reports
 * completion with the platform. shareWithPage adds the current page name as an extra, shows the
 * panel and uses the page share view. shareOneKey hands the same info object to the one-key panel.
 */
package share

import callback.ShareCallbacks
import com.didi.onekeyshare.ShareLauncher
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.foundation.share.view.DefaultShareView
import com.didi.sdk.foundation.share.view.PageShareView
import com.peltelin.driver.home.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import panel.OneKeySharePanel

@RunWith(RobolectricTestRunner::class)
class ShareHelperTest {
    /**
     * The main activity is set up again for each test instance.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun sharesReachTheShareSdk() {
        // Set by the completion callback. The assertion below relies on it being filled before
        // shareToPlatform returns.
        var done: SharePlatform? = null
        ShareHelper.shareToPlatform(activity, "t", "c", "u", "i", JSONObject("{\"appId\": \"a\"}"),
            SharePlatform.WXCHAT_PLATFORM, object : ShareCallbacks.OnShareCallback {
                override fun onComplete(platform: SharePlatform) {
                    done = platform
                }

                override fun onError(platform: SharePlatform) {}

                override fun onCancel(platform: SharePlatform) {}
            })
        val request = ShareLauncher.getLastRequest()
        assertEquals(listOf(SharePlatform.WXCHAT_PLATFORM), request.info.platforms)
        assertEquals("miniApp", request.info.type)
        assertEquals(SharePlatform.WXCHAT_PLATFORM, done)
        assertTrue(request.view is DefaultShareView)

        ShareHelper.shareWithPage(activity, ShareInfo())
        // "home" is the name of the activity that is sharing.
        assertEquals(mapOf("page" to "home"), ShareLauncher.getLastRequest().info.extra)
        assertTrue(ShareLauncher.getLastRequest().panelShown && ShareLauncher.getLastRequest().view is PageShareView)

        val oneKey = OneKeyShareInfo()
        ShareHelper.shareOneKey(activity, oneKey)
        // assertSame requires the very object passed in, not a copy.
        assertSame(oneKey, OneKeySharePanel.getShown())
    }
}
