/*
 * An empty class that declares no fields, methods or constructors.
 */
package routelayer;

public class RouteLayer {
}
