/*
 * An empty class that declares no fields, methods or constructors.
 */
package routematch;

public class MatchedRoute {
}
