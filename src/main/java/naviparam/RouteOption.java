/*
 * Declares RouteOption, a public class with no fields or methods.
 */
package naviparam;

public class RouteOption {
}
