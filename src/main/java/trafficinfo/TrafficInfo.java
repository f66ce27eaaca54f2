/*
 * An empty class in its own package. It carries nothing but its type.
 */
package trafficinfo;

public class TrafficInfo {
}
