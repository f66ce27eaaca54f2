/*
 * Single-method callback interface; onDone takes no arguments and returns nothing.
 */
package td0;

public interface DoneCallback {
    void onDone();
}
