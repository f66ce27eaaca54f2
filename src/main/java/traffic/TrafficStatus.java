/*
 * Declares no fields or methods. It serves only as a type.
 */
package traffic;

public class TrafficStatus {
}
