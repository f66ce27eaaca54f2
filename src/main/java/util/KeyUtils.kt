package util

/**
 * The tracker's preference keys: the key as it is.
 */
object KeyUtils {
    @JvmStatic
    fun toPrefKey(key: String): String = key
}
