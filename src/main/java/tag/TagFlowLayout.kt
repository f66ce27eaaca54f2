/*
 * Lays tags out left to right and starts a new row when the next tag would pass the available
 * width. setTags fills the view with one KfTextView per tag. onMeasure then measures each child
 * and adds up row widths and heights. onLayout repeats the same wrapping walk, using the measured
 * sizes and its own width, to place each child.
 */
package tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.KfTextView

/**
 * Tags side by side, wrapping to the next row when a row is full.
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The gap between tags and between rows is 4dp in pixels. On a density of 2.0 this is 8px.
     */
    private val gap = (4 * resources.displayMetrics.density).toInt()

    /** One text per tag; null or empty shows none and hides the view. */
    fun setTags(tags: MutableList<TagItem>?) {
        removeAllViews()
        tags?.forEach { addView(KfTextView(context).apply { text = it.text }) }
        // Visibility follows the child count, so a null list and an empty list both give GONE.
        visibility = if (childCount == 0) View.GONE else View.VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A spec size of 0 becomes Int.MAX_VALUE, so the tags never wrap and stay on one row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: Int.MAX_VALUE
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test keeps a tag that is wider than the row on its own row instead of
            // leaving an empty row before it. With maxWidth 100, gap 8 and widths 60 and 50, the
            // second tag starts at x = 68, and 68 + 50 = 118 is over 100, so it wraps.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            // The gap added after the last tag of a row is taken off again, so the width ends at
            // that tag's right edge.
            width = maxOf(width, x - gap)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The wrap test matches onMeasure, but the limit here is the laid-out width r - l.
            if (x > 0 && x + child.measuredWidth > r - l) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
