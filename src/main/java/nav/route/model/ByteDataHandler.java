/*
 * Receives a timestamped traffic event as raw bytes and returns a boolean outcome.
 */
package nav.route.model;

public interface ByteDataHandler {
    boolean handle(long timestamp, byte[] trafficEvent);
}
