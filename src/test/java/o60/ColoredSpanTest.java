/*
 * Checks that ColoredSpan paints text in the ARGB colour it was given and turns off underlining.
 */
package o60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColoredSpanTest {

    @Test
    public void spanColoursWithoutUnderline() {
        TextPaint paint = new TextPaint();
        // Underline is switched on first, so the assertion shows the span clears it instead of
        // leaving a default in place.
        paint.setUnderlineText(true);
        // 0xFFFF0000 is opaque red, the same value as Color.RED.
        new ColoredSpan<>(0xFFFF0000).updateDrawState(paint);
        assertEquals(Color.RED, paint.getColor());
        assertFalse(paint.isUnderlineText());
    }
}
