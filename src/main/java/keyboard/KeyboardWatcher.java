/*
 * Attaches a keyboard listener to a view, detaches it, and re-checks on demand.
 */
package keyboard;

import android.view.View;

public interface KeyboardWatcher {
    void attach(View view, KeyboardListener keyboardListener);

    void detach(View view);

    void refresh();
}
