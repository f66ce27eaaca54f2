/*
 * Declares two empty top-level functions that take no arguments and do nothing.
 */
package ti0

import kotlin.SinceKotlin

@SinceKotlin("1.2")  fun piAnnotations() {}

@SinceKotlin("1.2")  fun eAnnotations() {}
