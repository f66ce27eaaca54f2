/*
 * Declares an empty public class with no fields or methods.
 */
package spot;

public class RouteSpot {
}
