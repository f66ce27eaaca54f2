/*
 * Callable subtype returning T that adds no members of its own.
 */
package mt

import java.util.concurrent.Callable

interface TypedCallable<T> : Callable<T> {

}
