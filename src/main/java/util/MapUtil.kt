/*
 * Tells Java callers, through a static method, whether a map is null or has no entries.
 */
package util

object MapUtil {

    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean = map.isNullOrEmpty()
}
