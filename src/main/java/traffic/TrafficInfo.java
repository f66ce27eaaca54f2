/*
 * An empty class with no fields or methods. Only its type is used.
 */
package traffic;

public class TrafficInfo {
}
