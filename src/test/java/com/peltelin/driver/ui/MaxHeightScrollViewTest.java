/*
 * Checks that MaxHeightScrollView caps its height at setMaxHeight even when its parent demands an
 * exact size.
 */
package com.peltelin.driver.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxHeightScrollViewTest {

    @Test
    public void maxHeightCapsAnExactParentSize() {
        MaxHeightScrollView scrollView = new MaxHeightScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        // A 1000-pixel minimum makes the content taller than both the cap and the parent.
        content.setMinimumHeight(1000);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setMaxHeight(300);
        // The parent asks for exactly 500 and the cap is 300. The measured height is the smaller
        // value, 300, where a plain exact measure would give 500.
        scrollView.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        assertEquals(300, scrollView.getMeasuredHeight());
    }
}
