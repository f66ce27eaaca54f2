/*
 * Reports the soft keyboard opening and closing by watching the window's visible display frame.
 * attach stores the listener and registers layoutListener on the root view's tree observer.
 * onGlobalLayout and refresh both run checkKeyboard, which compares the frame's bottom edge with
 * the stored baseline and calls the listener with the new bottom. detach drops the listener and
 * unregisters layoutListener. previousBottom is the only state carried from one check to the next.
 */
package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import layout.GlobalLayoutDelegate;

public class KeyboardWatcherImpl implements ViewTreeObserver.OnGlobalLayoutListener, KeyboardWatcher {
    /**
     * Bottom edge from the last accepted measurement; 0 means no baseline yet, which sends a
     * nonzero reading down the first-measurement branch.
     */
    public int previousBottom;
    public View rootView;
    public KeyboardListener listener;
    public final Rect visibleRect = new Rect();
    /**
     * When true, the first measurement also reports shown if the frame bottom sits more than 250
     * above the root view's height.
     */
    public boolean fullScreen = false;
    /**
     * The same instance is added in attach and removed in detach, so removal matches registration.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new GlobalLayoutDelegate(this);

    public KeyboardWatcherImpl() {
    }

    public KeyboardWatcherImpl(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    // Detects the soft keyboard from shifts of the visible frame's bottom edge.
    public final void checkKeyboard() {
        if (this.rootView != null) {
            Rect r = this.visibleRect;
            // Zeroed before the frame is read, so a bottom left from the previous check is not
            // reused.
            r.bottom = 0;
            this.rootView.getWindowVisibleDisplayFrame(r);
            int nowBottom = this.visibleRect.bottom;
            // Taken for every reading except the first nonzero one after a zero baseline.
            if (this.previousBottom == nowBottom || this.previousBottom != 0) {
                // Shifts under 150 count as drift: the baseline follows them, and the checks below
                // then see no difference.
                if (Math.abs(nowBottom - this.previousBottom) < 150) {
                    this.previousBottom = nowBottom;
                }
                // A rise over 150 moves the baseline, but only a rise over 250 fires: 1920 to 1100
                // reports shown at 1100, while 1920 to 1720 only resets the baseline. A shift of
                // exactly 150 changes nothing.
                if (this.previousBottom - nowBottom > 150) {
                    if (this.previousBottom - nowBottom > 250 && this.listener != null) {
                        this.listener.onKeyboardShown(nowBottom);
                    }
                    this.previousBottom = nowBottom;
                } else if (nowBottom - this.previousBottom > 150) {
                    if (nowBottom - this.previousBottom > 250 && this.listener != null) {
                        this.listener.onKeyboardHidden(nowBottom);
                    }
                    this.previousBottom = nowBottom;
                }
            } else {
                if (this.fullScreen && this.rootView.getHeight() - nowBottom > 250 && this.listener != null) {
                    this.listener.onKeyboardShown(nowBottom);
                }
                this.previousBottom = nowBottom;
            }
        }
    }

    @Override
    public void attach(View rootView, KeyboardListener listener) {
        if (rootView != null && listener != null) {
            // The window's root is watched, not the given view. rootView stays set even when the
            // observer is dead, so refresh still measures but has no listener to call.
            this.rootView = rootView.getRootView();
            if (this.rootView != null) {
                ViewTreeObserver observer = this.rootView.getViewTreeObserver();
                if (observer != null && observer.isAlive()) {
                    this.listener = listener;
                    observer.addOnGlobalLayoutListener(this.layoutListener);
                }
            }
        }
    }

    @Override
    public void refresh() {
        checkKeyboard();
    }

    @Override
    public void detach(View rootView) {
        this.listener = null;
        if (this.rootView != null) {
            ViewTreeObserver observer = this.rootView.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(this.layoutListener);
            }
        }
        this.rootView = null;
    }

    @Override
    public void onGlobalLayout() {
        checkKeyboard();
    }
}
