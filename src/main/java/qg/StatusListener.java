package qg;

/**
 * A listener the push SDK may be given (PushManager.addStatusListener); the app calls nothing on it.
 */
public interface StatusListener {
}
