/*
 * Builds a Widget for a Context, passing through a dimEnable flag.
 */
package du

import android.content.Context

interface WidgetFactory {
    fun create(context: Context, dimEnable: Boolean): Widget
}
