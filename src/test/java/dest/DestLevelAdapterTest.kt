/*
 * Binds a two-row destination-level list through DestLevelAdapter and checks the selected row's
 * gradient background and text colors. Tapping a row records the chosen level in
 * ModeSettingsManager and moves the selection flag. The adapter is given the test's own list, so
 * the selection can be read back from those items.
 */
package dest

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.modesettings.ModeSettingsManager
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.RealItems
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DestLevelAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The third constructor argument is the selected flag, so "A" starts selected.
     */
    private val list = arrayListOf(RealItems.IsDirect("A", "a", 1), RealItems.IsDirect("B", "b", 0))
    private val recycler = RecyclerView(app).apply {
        layoutManager = LinearLayoutManager(app)
        adapter = DestLevelAdapter(app, list)
    }

    /**
     * Measures and lays out again on each call, so rows rebound after a click show their new
     * state.
     */
    private fun row(i: Int): View {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1000, 1000)
        return recycler.getChildAt(i)
    }

    /**
     * Title and description colors of one row, in that order.
     */
    private fun colors(row: View) = listOf(R.id.dest_level_title, R.id.dest_level_desc).map { row.findViewById<TextView>(it).currentTextColor }

    @Test
    fun selectedRowIsGradientAndTappingAnotherSelectsOnlyIt() {
        val selected = row(0).background as GradientDrawable
        // The selected row uses a two-color gradient from #FFFF7A00 to #FFFF4B2B with 10dp
        // corners.
        assertArrayEquals(intArrayOf(Color.parseColor("#FFFF7A00"), Color.parseColor("#FFFF4B2B")), selected.colors)
        assertEquals(10 * Resources.getSystem().displayMetrics.density, selected.cornerRadii!![0], 0.01f)
        assertEquals(listOf(Color.WHITE, Color.WHITE), colors(row(0)))
        assertEquals(listOf(Color.BLACK, Color.parseColor("#FF969699")), colors(row(1)))

        // Tapping the row that is already selected leaves the selected level unset, so only a
        // change of row writes it. ModeSettingsManager holds this value across the process, so
        // this check assumes no earlier test set it.
        row(0).performClick()
        assertNull(ModeSettingsManager.selectedDestLevel)
        row(1).performClick()
        assertEquals("B", ModeSettingsManager.selectedDestLevel)
        // Only the tapped row keeps selected = 1; "A" was cleared to 0.
        assertEquals(listOf(0, 1), list.map { it.selected })
        assertEquals(listOf(Color.BLACK, Color.parseColor("#FF969699")), colors(row(0)))
        assertEquals(listOf(Color.WHITE, Color.WHITE), colors(row(1)))
    }
}
