/*
 * ScrollView that caps its own measured height. onMeasure replaces the parent's height spec with
 * AT_MOST maxHeight when the spec is UNSPECIFIED or larger than the cap, then lets ScrollView
 * measure as usual.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可限制最大高度的ScrollView，maxHeight不大于0时不限制
 */
public class MaxHeightScrollView extends ScrollView {
    /**
     * Each constructor sets this to -1, so no cap applies until setMaxHeight is called.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
        maxHeight = -1;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = -1;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = -1;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The relayout request makes the new cap take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int hs = MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED spec usually carries size 0, so it is capped as well.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || hs > maxHeight) {
                // Example with a cap of 500: a parent spec of EXACTLY 800 becomes AT_MOST 500,
                // while EXACTLY 300 is kept as it is.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
