package layout;

import android.view.ViewTreeObserver;

/**
 * Hands each global layout on to the listener it was made with.
 */
public class GlobalLayoutDelegate implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutDelegate(ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        listener.onGlobalLayout();
    }
}
