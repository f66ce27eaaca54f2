/*
 * Declares an empty class with no members or behaviour.
 */
package stats

class RouteStats
