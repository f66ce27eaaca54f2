/*
 * Checks that pressing a row's delete button removes that row from the list the caller passed in,
 * not from a copy. The adapter is attached to a laid-out RecyclerView so that real row views
 * exist. The delete button's click calls the listener's deleteAddress. Its callback then reports
 * the removal back to the adapter.
 */
package com.sdk.address.address.bottom

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressAdapterTest {

    @Test
    fun deletingTheSecondRowRemovesItFromTheCallersList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        val adapter = AddressAdapter()
        val removed = mutableListOf<Int>()
        // The observer is registered before the adapter is attached, so it sees every removal
        // notification and records only the start position of each.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                removed += positionStart
            }
        })
        list.adapter = adapter
        val pois = arrayListOf("a", "b", "c").mapTo(ArrayList()) { name ->
            RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { displayname = name } }
        }
        // The three-row list goes to update as the live list that the assertion below inspects
        // after the click.
        adapter.update(true, pois, null, null, false, true, false, object : AddressItemListener {
            override fun onReportWrong(address: RpcPoi) {}
            override fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.Track?, position: Int, subIndex: Int) {}
            // Calling the callback at once stands in for a server that agrees to the delete, so
            // the adapter can drop the row on the spot.
            override fun deleteAddress(address: RpcPoi, callback: PoiRemoveCallback?) {
                callback?.onRemove(address)
            }
        })
        // Measure and layout at 1080x1920 make the RecyclerView bind its view holders; without
        // them findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.poi_select_item_delete).performClick()

        // A single removal starting at position 1 shows the adapter notified exactly the tapped
        // row, not a full refresh.
        assertEquals(listOf(1), removed)
        // "b" is gone from the caller's own list, so the adapter edits the list it was given
        // instead of a private copy.
        assertEquals(listOf("a", "c"), pois.map { it.base_info.displayname })
    }
}
