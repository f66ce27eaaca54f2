/*
 * Defines a two-column city picker whose second column depends on the first column's choice. The
 * test checks that choosing "b" and then the third district confirms as ["b", "b3"].
 */
package ru

import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** A city column and a district column whose items follow the chosen city. */
class CityPicker : PickerDialog<String>() {
    /**
     * Collects every confirmed selection in column order.
     */
    val chosen = mutableListOf<String>()

    init {
        setColumns(arrayOf(
            object : ColumnDataProvider<String> {
                override fun getColumnData(selection: List<String>?) = listOf("a", "b")
            },
            object : ColumnDataProvider<String> {
                // Uses the first column's current value: "a" gives one district, any other value
                // gives three.
                override fun getColumnData(selection: List<String>?) =
                    if (selection!![0] == "a") listOf("a1") else listOf("b1", "b2", "b3")
            }))
    }

    override fun notifySelection(selection: MutableList<String>?, indexes: IntArray?) {
        chosen += selection!!
    }
}

@RunWith(RobolectricTestRunner::class)
class PickerDialogTest {

    @Test
    fun aLaterColumnFollowsTheItemChosenBeforeIt() {
        val fm = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager
        val dialog = CityPicker()
        dialog.show(fm, "city")
        fm.executePendingTransactions()
        // Unpacks the first two picker views, the city column and the district column.
        val (city, district) = dialog.pickerViews!!
        // As a scroll by the user does: the value changes and the listener hears it.
        ReflectionHelpers.callInstanceMethod<Any>(city, "setValueInternal",
            from(Int::class.javaPrimitiveType, 1), from(Boolean::class.javaPrimitiveType, true))
        // The city change already gave this column three items, so index 2 is "b3".
        district.value = 2
        // Confirming is what calls notifySelection with the current values.
        dialog.onConfirm()
        assertEquals(listOf("b", "b3"), dialog.chosen)
    }
}
