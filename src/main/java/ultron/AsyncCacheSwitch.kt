package ultron

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo

/**
 * Whether the native-library loader may init asynchronously: the toggle "app_ultron_async_cache",
 * off unless set.
 */
object AsyncCacheSwitch {
    const val TOGGLE = "app_ultron_async_cache"

    @JvmStatic
    fun isEnabled(context: Context): Boolean = Apollo.getToggle(TOGGLE).allow()
}
