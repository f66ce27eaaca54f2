/*
 * Receives keyboard shown and hidden events with the visible frame's new bottom edge.
 */
package keyboard;

public interface KeyboardListener {
    void onKeyboardShown(int i);

    void onKeyboardHidden(int i);
}
