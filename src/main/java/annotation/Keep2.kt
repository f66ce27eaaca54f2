/*
 * Gives uz.Keep a second name inside this package.
 */
package annotation

typealias Keep2 = uz.Keep
