/*
 * An interface with no methods, so any class may implement it without adding code.
 */
package h3;

public interface NavStateListener {
}
