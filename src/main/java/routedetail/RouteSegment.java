/*
 * An empty class that declares no fields, methods or constructors.
 */
package routedetail;

public class RouteSegment {
}
