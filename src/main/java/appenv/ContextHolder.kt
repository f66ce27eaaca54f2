package appenv

import android.content.Context

/**
 * The application context the APM modules use.
 */
object ContextHolder {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun prepare(context: Context) {
        this.context = context.applicationContext
    }
}
