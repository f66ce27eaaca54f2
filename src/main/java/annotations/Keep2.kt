/*
 * Gives uz.Keep a second name inside this package too.
 */
package annotations

typealias Keep2 = uz.Keep
