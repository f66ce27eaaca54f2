/*
 * Declares NaviCallback, a public interface with no methods to implement.
 */
package matching;

public interface NaviCallback {
}
