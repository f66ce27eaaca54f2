/*
 * Declares MatchedRoute, a public class with no fields or methods.
 */
package matching;

public class MatchedRoute {
}
