/*
 * Exercises three static entry points of AddressHelper under Robolectric. The first broadcasts a
 * company address update through LocalBroadcastManager. The second maps a map-choose source name
 * plus the selection parameters to a source tag. The third builds an address result, either from a
 * dragged map position or from a suggested POI. The broadcast reaches the receiver only once the
 * main looper is idled, so the received list is checked after that.
 */
package tc0

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.common.map.model.LatLng
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.RpcPoiExtendInfo
import com.sdk.poibase.model.common.RpcCommonPoi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun companyUpdateIsBroadcastLocally() {
        val received = mutableListOf<Intent>()
        // Registered on the same application context the helper is given, filtering on the action
        // the helper sends.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        }, IntentFilter("sdk_address_update_company_address"))
        AddressHelper.sendUpdateCompanyAddress(app, 3, RpcCommonPoi().apply { displayName = "望京" })
        // LocalBroadcastManager delivers on the main looper, so the receiver sees nothing until it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // The address type travels as the addressType int extra and the POI as the serializable
        // addr extra.
        assertEquals(3, received.single().getIntExtra("addressType", 0))
        assertEquals("望京", (received.single().getSerializableExtra("addr") as RpcCommonPoi).displayName)
    }

    @Test
    fun sourceTags() {
        val plain = PoiSelectParam<Any, Any>()
        val withDefault = PoiSelectParam<Any, Any>().apply {
            endPoiAddressPair = PoiSelectParam.AddressPair<Any, Any>().apply { defaultPair = true }
        }
        // For the top tab source the tag depends on the end address pair: a pair marked
        // defaultPair gives default, and no pair gives rec_tab_head.
        assertEquals("default", AddressHelper.getSourceTag("top_tab_map_choose_t", withDefault))
        assertEquals("rec_tab_head", AddressHelper.getSourceTag("top_tab_map_choose_t", plain))
        assertEquals("sug_list_tail", AddressHelper.getSourceTag("sug_bottom_map_choose_t", plain))
        // The rec source gives rec_poi even when a default pair is set.
        assertEquals("rec_poi", AddressHelper.getSourceTag("rec_map_choose_t", withDefault))
        // Unknown and null sources both give an empty tag.
        assertEquals("", AddressHelper.getSourceTag("other", plain))
        assertEquals("", AddressHelper.getSourceTag(null, plain))
    }

    @Test
    fun dragBuildsADefaultAddressAndSugReplacesExtendInfo() {
        val latLng = LatLng(39.9, 116.4)
        // A drag with no POI builds a placeholder with poi_id rgeo_default, city_id -1 and srctag
        // android_default_drag. The result keeps the caller's source tag drag and type none.
        val drag = AddressHelper.buildAddressResult(app, true, latLng, "drag", null)!!
        val info = drag.rpcPoi.base_info
        assertEquals("rgeo_default", info.poi_id)
        assertEquals(-1, info.city_id)
        assertEquals("android_default_drag", info.srctag)
        assertEquals("drag", drag.srcTag)
        assertEquals("none", drag.type)

        val oldExtend = RpcPoiExtendInfo()
        val sugPoi = RpcPoi().apply {
            base_info = RpcPoiBaseInfo().apply { displayname = "国贸" }
            extend_info = oldExtend
        }
        // For a suggestion, a new object replaces the given POI's extend_info. Its drop-off bubble
        // top shows the display name, and its card bottom shows the select-failed string resource.
        val sug = AddressHelper.buildAddressResult(app, false, latLng, "sug", sugPoi)!!
        assertNotSame(oldExtend, sugPoi.extend_info)
        assertEquals("国贸", sugPoi.extend_info.dropOffBubbleInfo.bubbleTop.content)
        assertEquals(app.getString(R.string.search_select_failed_top_content), sugPoi.extend_info.dropOffCardInfo.cardBottom.content)
        assertEquals("none", sug.type)

        // Without a drag and without a POI there is nothing to build, so the result is null.
        assertNull(AddressHelper.buildAddressResult(app, false, latLng, "sug", null))
    }
}
