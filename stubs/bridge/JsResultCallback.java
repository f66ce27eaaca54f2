// Stand-in for the hybrid engine's script result callback.
package bridge;

public interface JsResultCallback<T> {
    /** The value to use when the page gives none. */
    Object getFallback();

    void onReceiveValue(T value);
}
