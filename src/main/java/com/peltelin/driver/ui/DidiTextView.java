/*
 * TextView subclass whose one- and two-argument constructors chain down to the three-argument one;
 * it overrides no behaviour.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DidiTextView extends TextView {

    private static final String ELLIPSIS = "...";

    public DidiTextView(Context context) {
        // Null attrs means only the theme and the default style supply attribute values.
        this(context, null);
    }

    public DidiTextView(Context context, AttributeSet attrs) {
        // Chaining with the theme's textViewStyle, as TextView's own
        // two-argument constructor would apply.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DidiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
