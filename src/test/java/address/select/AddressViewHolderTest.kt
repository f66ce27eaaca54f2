/*
 * Robolectric test that binds an address row to a city and clicks it. It checks that the row shows
 * the city's display name. It also checks that the click sets RESULT_OK on the hosting activity,
 * puts the city under "result_city_data" and finishes the activity.
 */
package address.select

import android.app.Activity
import android.view.LayoutInflater
import addressdata.AddressItem
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi
import databinding.ItemAddressBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressViewHolderTest {

    @Test
    fun clickReturnsTheCityAndFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = ItemAddressBinding(LayoutInflater.from(activity).inflate(R.layout.item_address, null))
        val city = RpcCommonPoi().apply { displayName = "北京市" }

        AddressViewHolder(binding).bind(AddressBaseViewHolder.Item(AddressItem(city)), 0)
        assertEquals("北京市", binding.addressName.text.toString())
        binding.root.performClick()

        // Robolectric's shadow records the result that the click set, so the test can read it
        // without another activity receiving it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The extra is read back as a Serializable and cast to RpcCommonPoi to compare its display
        // name with the bound city.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("result_city_data") as RpcCommonPoi
        assertEquals("北京市", result.displayName)
        assertTrue(activity.isFinishing)
    }
}
