/*
 * Defines one sink that records a keyed map of statistics values.
 */
package stats

interface StatsSink {

    fun record(key: String, info: Map<String, Any>)
}
