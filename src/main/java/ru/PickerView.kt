package ru

import android.content.Context
import android.widget.NumberPicker

/**
 * One column of a [PickerDialog], showing its items' texts.
 */
class PickerView(context: Context, items: List<*>) : NumberPicker(context) {
    init {
        setItems(items)
    }

    /**
     * Shows these items instead; a selection past their end moves to the last.
     */
    fun setItems(items: List<*>) {
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        displayedValues = items.map { it.toString() }.toTypedArray()
        wrapSelectorWheel = false
    }

    /**
     * Selects the item at index.
     */
    fun select(index: Int) {
        value = index
    }
}
