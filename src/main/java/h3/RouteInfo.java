/*
 * A class with no state or behaviour of its own; instances differ only by identity.
 */
package h3;

public class RouteInfo {
}
