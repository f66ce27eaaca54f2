package ru

/**
 * Gives one picker column its items, from the items chosen in the columns before it.
 */
interface ColumnDataProvider<T> {
    fun getColumnData(selection: List<T>?): List<T>
}
