/*
 * Tests OrderSortTypeDialog inside MainActivity's fragment manager. The tests cover one picker for
 * the sort types, no closing on outside taps, confirm reporting the chosen type and index and then
 * dismissing, a dialog that does not survive activity recreation, and a selection set before
 * showing that cancel discards.
 */
package orderselector.dialog

import android.os.Looper
import android.view.View
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderSortTypeDialogTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a new, fully set-up activity
     * and fragment manager.
     */
    private val fm = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager
    private val types = listOf(OrderSelectorSortType(0, "距离"), OrderSelectorSortType(1, "时间"), OrderSelectorSortType(2, "价格"))
    /**
     * Collects each (type, index) pair reported to the listener.
     */
    private val picked = mutableListOf<Pair<OrderSelectorSortType, Int>>()
    private val listener = object : OrderSortTypeDialog.OnSortTypeSelectedListener {
        override fun onSortTypeSelected(type: OrderSelectorSortType, index: Int) = picked.add(type to index)
    }

    /**
     * Runs pending fragment transactions and then any work posted to the main looper, so show and
     * dismiss have finished before the assertions.
     */
    private fun settle() {
        fm.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks a view in the dialog's content by id and then settles, so any dismissal it causes is
     * complete.
     */
    private fun OrderSortTypeDialog.click(id: Int) {
        contentView.findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun confirmReportsTheChosenTypeAndOutsideTapsDoNotClose() {
        val dialog = OrderSortTypeDialog.show(fm, types, listener)
        settle()
        // Three sort types still use a single picker.
        assertEquals(1, dialog.pickerViews!!.size)
        assertFalse(shadowOf(dialog.dialog).isCancelableOnTouchOutside)
        dialog.setSelection(2)
        dialog.click(R.id.confirmBtn)
        // Selection 2 is reported as types[2] together with index 2.
        assertEquals(listOf(types[2] to 2), picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aDialogShownWhenTheActivityIsRecreatedCloses() {
        // A separate controller is needed because recreate works on the controller, not on the
        // shared fragment manager.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        OrderSortTypeDialog.show(controller.get().supportFragmentManager, types, listener)
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the new activity's fragment manager holds no fragments, so the restored
        // dialog removed itself.
        assertEquals(emptyList<Any>(), controller.get().supportFragmentManager.fragments)
    }

    @Test
    fun selectionBeforeShowIsAppliedAndCancelRestoresIt() {
        // The listener is given to the constructor, and the types and selection are set before any
        // views exist.
        val dialog = OrderSortTypeDialog(listener).apply { setSortTypes(types); setSelection(1) }
        dialog.show(fm, "sort")
        settle()
        // The selection made before show is applied when the picker is created.
        assertEquals(1, dialog.pickerViews!!.single().value)
        dialog.setSelection(2)
        assertEquals(2, dialog.pickerViews!!.single().value)
        // Cancel dismisses the dialog without reporting a choice.
        dialog.click(R.id.cancelBtn)
        assertFalse(dialog.isAdded)

        dialog.show(fm, "sort")
        settle()
        // Showing the same instance again gives 1, not the 2 chosen before cancel, and the
        // listener was never called.
        assertEquals(1, dialog.pickerViews!!.single().value)
        assertEquals(listOf<Any>(), picked)
    }
}
