package nav.route.model;

/**
 * Declares TtsCallback, a public interface with no methods to implement.
 */
public interface TtsCallback {
}
