/*
 * Gives uz.Keep two local names, Keep and Keep2, which can be used interchangeably.
 */
package ni0

typealias Keep = uz.Keep

typealias Keep2 = uz.Keep
