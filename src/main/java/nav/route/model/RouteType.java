package nav.route.model;

/**
 * Declares RouteType, a public class with no fields or methods.
 */
public class RouteType {
}
