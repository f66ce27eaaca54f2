/*
 * Checks the keyboard watcher and the soft input helpers. The watcher listens to global layouts of
 * a view and compares the bottom of its visible window frame with a stored baseline to report the
 * keyboard shown or hidden. FrameView lets each test set that bottom directly. For each value,
 * layoutAt sets it and fires one global layout, so readings arrive in the given order.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private final KeyboardListener listener = new KeyboardListener() {
        @Override
        public void onKeyboardShown(int i) {
            heard.add("shown " + i);
        }

        @Override
        public void onKeyboardHidden(int i) {
            heard.add("hidden " + i);
        }
    };

    /** A view whose visible frame ends where the test says. */
    static class FrameView extends View {
        int frameBottom;

        FrameView(Context context) {
            super(context);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            // Only the bottom of the rect is written; its other edges keep whatever the caller
            // passed in.
            outRect.bottom = frameBottom;
        }
    }

    private void layoutAt(FrameView view, int... bottoms) {
        for (int bottom : bottoms) {
            view.frameBottom = bottom;
            view.getViewTreeObserver().dispatchOnGlobalLayout();
        }
    }

    @Test
    public void bigJumpsReportAndSmallOnesMoveTheBaseline() {
        FrameView view = new FrameView(context);
        new KeyboardWatcherImpl().attach(view, listener);
        // 1720 (200 up) and 1600 (drift 120) and 1440 (160) only move the baseline
        layoutAt(view, 1920, 1100, 1920, 1720, 1600, 1440);
        // 1920 is stored as the first reading, the 820-pixel drop to 1100 reports shown, and the
        // return to 1920 reports hidden.
        assertEquals(List.of("shown 1100", "hidden 1920"), heard);
    }

    @Test
    public void fullScreenTakesTheFirstReadingAgainstTheRootHeight() {
        FrameView view = new FrameView(context);
        view.layout(0, 0, 100, 1920);
        // In full-screen mode the first reading is compared with the root view's height of 1920
        // rather than only stored, so 1600 already reports the keyboard shown.
        new KeyboardWatcherImpl(true).attach(view, listener);
        layoutAt(view, 1600);
        assertEquals(List.of("shown 1600"), heard);
    }

    @Test
    public void aFirstReadingWithoutListenerIsOnlyStored() {
        FrameView view = new FrameView(context);
        view.layout(0, 0, 100, 1920);
        view.frameBottom = 1600;
        KeyboardWatcherImpl watcher = new KeyboardWatcherImpl(true);
        // Setting rootView and calling refresh directly, without attach, leaves no listener, so
        // the reading only becomes the baseline.
        watcher.rootView = view;
        watcher.refresh();
        assertEquals(1600, watcher.previousBottom);
    }

    @Test
    public void softInputShowsHidesAndToggles() {
        View view = new View(context);
        // The shadow input method manager records visibility, so the helpers can be checked
        // without a real keyboard.
        ShadowInputMethodManager ime = shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        KeyboardUtils.showSoftInput(context, view);
        assertTrue(ime.isSoftInputVisible());
        KeyboardUtils.hideSoftInput(context, view);
        assertFalse(ime.isSoftInputVisible());
        // toggleSoftInput needs only the context and turns the hidden keyboard visible again.
        KeyboardUtils.toggleSoftInput(context);
        assertTrue(ime.isSoftInputVisible());
    }
}
