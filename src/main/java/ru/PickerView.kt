package ru

import android.content.Context
import android.widget.NumberPicker

/**
 * One column of a [PickerDialog], showing its items' texts.
 */
class PickerView(context: Context, items: List<*>) : NumberPicker(context) {
    init {
        displayedValues = items.map { it.toString() }.toTypedArray()
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        wrapSelectorWheel = false
    }

    /**
     * Selects the item at index.
     */
    fun select(index: Int) {
        value = index
    }
}
