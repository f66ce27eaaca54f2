/*
 * An open class whose single field, baseValue, starts at zero and is exposed to Java as a plain
 * field.
 */
package model

open class BaseModel {
    @JvmField
    var baseValue: Int = 0
}
