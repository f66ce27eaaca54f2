/*
 * Memberless interface: implementing it requires no methods, only the type.
 */
package callback

interface RouteSearchListener
