/*
 * True when the collection is null or has no elements.
 */
package ku

object CollectionUtil {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
