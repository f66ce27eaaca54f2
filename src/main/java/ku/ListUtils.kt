/*
 * True when the list is null or empty, by way of CollectionUtil.
 */
package ku

object ListUtils {
    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean = CollectionUtil.isEmpty(list)
}
