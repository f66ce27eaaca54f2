package nav.route.model;

/**
 * Declares StartPosition, a public class with no fields or methods.
 */
public class StartPosition {
}
