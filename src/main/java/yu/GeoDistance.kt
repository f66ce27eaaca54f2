/*
 * Computes the great-circle distance in meters between two points with the haversine formula and
 * an earth radius of 6371 km. The two overloads take different coordinate types but run the same
 * steps. A null endpoint gives 0.0 instead of an error.
 */
package yu

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {

    fun distance(from: DoubleGeo?, to: DoubleGeo?): Double {
        if (from == null || to == null) return 0.0
        val latDistance = degreesToRadians(to.lat.toDouble() - from.lat.toDouble())
        val lonDistance = degreesToRadians(to.lng.toDouble() - from.lng.toDouble())
        // a is the squared half-chord between the points and lies in 0..1.
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                sin(lonDistance / 2) * sin(lonDistance / 2) *
                cos(degreesToRadians(from.lat.toDouble())) * cos(degreesToRadians(to.lat.toDouble()))
        // c is the central angle in radians; for example, 0.001 degree of latitude gives about
        // 1.745e-5 rad, or about 111 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return 6371 * c * 1000 // convert to meters
    }

    fun distance(from: LatLng?, to: LatLng?): Double {
        if (from == null || to == null) return 0.0
        val latDistance = degreesToRadians(to.latitude - from.latitude)
        val lonDistance = degreesToRadians(to.longitude - from.longitude)
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                sin(lonDistance / 2) * sin(lonDistance / 2) *
                cos(degreesToRadians(from.latitude)) * cos(degreesToRadians(to.latitude))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return 6371 * c * 1000 // convert to meters
    }

    private fun degreesToRadians(d: Double): Double {
        return d * 3.141592653589793 / 180.0
    }
}
