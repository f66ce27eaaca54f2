/*
 * Declares RouteCallback, a public interface with no methods to implement.
 */
package nav.route.model;

public interface RouteCallback {
}
