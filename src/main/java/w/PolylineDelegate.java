/*
 * Line styling on top of the map element contract: cap, int stroke width, int fill and stroke
 * colors, and a replaceable list of LatLng points.
 */
package w;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineCap;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface PolylineDelegate extends MapElementDelegate {
    void setLineCap(LineCap cap) throws MapNotExistApiException;

    void setStrokeWidth(int width) throws MapNotExistApiException;

    void setPoints(List<LatLng> points) throws MapNotExistApiException;

    void setFillColor(int color) throws MapNotExistApiException;

    void setStrokeColor(int color) throws MapNotExistApiException;
}
