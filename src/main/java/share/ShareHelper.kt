/*
 * Starts shares through the onekeyshare launcher in three ways: a page-tagged share, a one-key
 * panel, and a direct share to one chosen platform. Loading the object sets the default share
 * view. shareWithPage swaps in a page view only around its own launch call, so the other paths run
 * with whatever view is set at that moment.
 */
package share

import androidx.fragment.app.FragmentActivity
import callback.ShareCallbacks
import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.ShareLauncher
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.foundation.share.view.DefaultShareView
import com.didi.sdk.foundation.share.view.PageShareView
import keep.Keep2
import keep.KeepOverloads
import org.json.JSONObject
import panel.OneKeySharePanel

object ShareHelper {
    init {
        ShareConfig.getInstance().setShareView(DefaultShareView())
    }

    @JvmStatic
    @Keep2
    fun shareWithPage(activity: FragmentActivity?, shareInfo: ShareInfo) {
        val page = ReportSdk.getInstance().getPageName(activity)
        // The page name is force-unwrapped, so a null from getPageName throws before any share
        // starts; any existing extra map on shareInfo is replaced.
        shareInfo.extra = hashMapOf("page" to page!!)
        // 临时切换分享视图，分享后恢复默认视图
        ShareConfig.getInstance().setShareView(PageShareView())
        ShareLauncher.share(activity, shareInfo, null, null, null)
        ShareConfig.getInstance().setShareView(DefaultShareView())
    }

    @Keep2
    @KeepOverloads
    @JvmStatic
    @JvmOverloads
    fun shareOneKey(activity: FragmentActivity, oneKeyShareInfo: OneKeyShareInfo, callback: ShareCallbacks.OnShareCallback? = null) {
        // Java callers get a two-argument overload where callback is null.
        OneKeySharePanel.show(activity, oneKeyShareInfo, callback)
    }

    /**
     * 直接分享到指定平台
     */
    @JvmStatic
    @Keep2
    fun shareToPlatform(activity: FragmentActivity?,
                        title: String?,
                        content: String?,
                        url: String?,
                        imageUrl: String?,
                        miniProgram: JSONObject?,
                        platform: SharePlatform,
                        callback: ShareCallbacks.OnShareCallback?
    ) {
        // The list holds only the given platform.
        val platforms = ArrayList<SharePlatform>()
        platforms.add(platform)
        val shareInfo = ShareInfo()
        shareInfo.title = title
        shareInfo.content = content
        shareInfo.url = url
        shareInfo.imageUrl = imageUrl
        shareInfo.platforms = platforms

        // Without a miniProgram object, extra and type keep whatever shareInfo starts with; with
        // one, missing keys become empty strings through optString and the type becomes miniApp.
        if (miniProgram != null) {
            val extra = HashMap<String, String>()
            shareInfo.extra = extra
            extra["appId"] = miniProgram.optString("appId")
            extra["path"] = miniProgram.optString("path")
            extra["miniprogramType"] = miniProgram.optString("miniprogramType")
            shareInfo.type = "miniApp"
        }
        ShareLauncher.share(activity, shareInfo, null, callback, null)
    }
}
