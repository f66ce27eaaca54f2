/*
 * Reads the app's version name afresh on each call, from AppTools' context.
 */
package dx

import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.tools.utils.AppUtils

object AppInfo {
    /** The app's version name. */
    @JvmStatic
    fun version(): String = AppUtils.VersionHelper.getVersionName(AppTools.context)
}
