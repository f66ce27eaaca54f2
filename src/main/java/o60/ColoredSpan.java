/*
 * A ClickableSpan whose click does nothing. It draws its text in the stored color without an
 * underline and can carry a value of type T for callers to read back.
 */
package o60;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ColoredSpan<T> extends ClickableSpan {
    public int color;
    public T value;

    /**
     * With this constructor value stays null.
     */
    public ColoredSpan(int i) {
        this.color = i;
    }

    public ColoredSpan(T t, int i) {
        this.value = t;
        this.color = i;
    }

    public T getValue() {
        return this.value;
    }

    @Override
    public void onClick(@NonNull View view) {
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
        textPaint.setColor(this.color);
    }
}
