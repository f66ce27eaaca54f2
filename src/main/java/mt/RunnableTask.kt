/*
 * Runnable subtype that adds no members of its own.
 */
package mt

interface RunnableTask : Runnable {

}
