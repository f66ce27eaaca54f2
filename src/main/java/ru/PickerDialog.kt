package ru

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.view.closeIfRebuilt
import com.peltelin.driver.R

/**
 * A dialog of picker columns between a header and a footer view. The columns come from
 * [setColumns], each starting at its [initialIndexes] entry; [onConfirm] hands the chosen items
 * and indexes to [notifySelection].
 */
abstract class PickerDialog<T> : DialogFragment() {
    private var headerView: View? = null
    private var footerView: View? = null
    private var columns: Array<out ColumnDataProvider<T>> = emptyArray()
    private val columnData = mutableListOf<List<T>>()

    var dialogStyle = DialogStyle()
    var initialIndexes = IntArray(0)
    var pickerViews: List<PickerView>? = null
        private set
    lateinit var contentView: View
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its columns and the caller's listener are not saved.
        closeIfRebuilt(savedInstanceState)
    }

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setFooterView(view: View) {
        footerView = view
    }

    fun setColumns(columns: Array<out ColumnDataProvider<T>>) {
        this.columns = columns
        initialIndexes = IntArray(columns.size)
    }

    abstract fun notifySelection(selection: MutableList<T>?, indexes: IntArray?)

    /**
     * Called once the picker row (R.id.time_picker) is built, to size it.
     */
    open fun adjustPickerHeight() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        if (dialogStyle.backgroundRes != 0) {
            root.setBackgroundResource(dialogStyle.backgroundRes)
            (root.background?.mutate() as? GradientDrawable)?.cornerRadius = dialogStyle.cornerRadius.toFloat()
        }
        root.setPadding(0, dialogStyle.marginTop, 0, 0)
        headerView?.let { root.addView(detached(it)) }
        val row = LinearLayout(context)
        row.id = R.id.time_picker
        columnData.clear()
        val pickers = columns.mapIndexed { i, column ->
            val chosen = columnData.mapIndexed { c, data -> data[initialIndexes[c]] }
            val data = column.getColumnData(chosen)
            columnData += data
            PickerView(context, data).also {
                it.select(initialIndexes[i])
                it.setOnValueChangedListener { _, _, _ -> refreshColumnsAfter(i) }
                row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        root.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        footerView?.let { root.addView(detached(it)) }
        pickerViews = pickers
        contentView = root
        adjustPickerHeight()
        return root
    }

    /**
     * Hands the item and index chosen in each column to [notifySelection].
     */
    fun onConfirm() {
        val indexes = pickerViews.orEmpty().map { it.value }.toIntArray()
        notifySelection(indexes.mapIndexed { i, index -> columnData[i][index] }.toMutableList(), indexes)
    }

    /**
     * Gives each column after [index] its items again, from the items now chosen before it.
     */
    private fun refreshColumnsAfter(index: Int) {
        val pickers = pickerViews ?: return
        for (i in index + 1 until columns.size) {
            val chosen = columnData.take(i).mapIndexed { c, data -> data[pickers[c].value] }
            columnData[i] = columns[i].getColumnData(chosen)
            pickers[i].setItems(columnData[i])
        }
    }

    private fun detached(view: View) = view.also { (it.parent as? ViewGroup)?.removeView(it) }
}
