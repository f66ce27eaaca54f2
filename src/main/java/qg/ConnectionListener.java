package qg;

/**
 * A listener the push SDK may be given (PushManager.addConnectionListener); the app calls nothing on it.
 */
public interface ConnectionListener {
}
