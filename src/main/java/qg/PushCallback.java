package qg;

/**
 * A callback the push SDK may be given (PushManager.addCallback); the app calls nothing on it.
 */
public interface PushCallback<T> {
}
