/*
 * Reads a named field by reflection, logging and returning null on any failure.
 */
package util

fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    var fieldInstance: Any? = null
    try {
        // getDeclaredField skips inherited fields.
        val field = obj::class.java.getDeclaredField(fieldName)
        if (isPrivate) field.isAccessible = true
        fieldInstance = field.get(obj)
    } catch (e: Exception) {
        ExecutorLogger.error("getFieldSafe error on $obj $fieldName")
    }
    return fieldInstance
}
