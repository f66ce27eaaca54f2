package nav.route.model;

/**
 * Declares TrafficListener, a public interface with no methods to implement.
 */
public interface TrafficListener {
}
