/*
 * Defines one execute call; component and callback both default to null.
 */
package s40

import r40.Component

interface ComponentExecutor {

    fun execute(component: Component? = null, callback: Component.Callback? = null)

}
