/*
 * Copies latitude and longitude from the outer map LatLng into the common map model LatLng, one
 * point at a time or for a whole list.
 */
package yu

import com.didi.map.outer.model.LatLng

class LatLngConverter {

    companion object {
        fun convertList(list: List<LatLng>): List<com.didi.common.map.model.LatLng> {
            val result: MutableList<com.didi.common.map.model.LatLng> = ArrayList()
            // The result keeps the input order, and an empty list gives an empty list.
            for (latLng in list) {
                result.add(convert(latLng))
            }
            return result
        }

        fun convert(latLng: LatLng): com.didi.common.map.model.LatLng {
            return com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)
        }
    }

}
