/*
 * Declares RouteSearchResult, a public class with no fields or methods.
 */
package nav.route.model;

public class RouteSearchResult {
}
