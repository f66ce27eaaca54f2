/*
 * Declares a one-method contract that reports a boolean check result.
 */
package co

interface Checkable {
    fun check(): Boolean
}
