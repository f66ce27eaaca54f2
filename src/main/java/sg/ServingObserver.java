/*
 * Marker interface with no members, so callers can only hold or pass it.
 */
package sg;

public interface ServingObserver {
}
