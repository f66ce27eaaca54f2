/*
 * Converts between LatLng and screen PointF in both directions and reports the visible region.
 * metersPerPixel takes a latitude, so the figure is requested for one given latitude.
 */
package w;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleRegion;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Projection extends BaseDelegate {

    public PointF toScreenLocation(LatLng geoPoint) throws MapNotExistApiException ;
    public LatLng fromScreenLocation(PointF screenPoint) throws MapNotExistApiException;

    public VisibleRegion getVisibleRegion() throws MapNotExistApiException;

    double metersPerPixel(double latitude) throws MapNotExistApiException;
}
