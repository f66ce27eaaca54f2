/*
 * Declares OverSpeedListener, a public interface with no methods to implement.
 */
package naviapi;

public interface OverSpeedListener {
}
