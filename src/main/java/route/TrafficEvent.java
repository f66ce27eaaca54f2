/*
 * An empty class that declares no fields, methods or constructors.
 */
package route;

public class TrafficEvent {
}
