/*
 * Overlay accessor for id, points, visibility, z-index and the inner object, plus a get/set pair
 * for an OptionHolder; no method declares a checked exception.
 */
package w;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface OverlayHolder {

     String getId();

     List<LatLng> getPoints();

     void setVisible(boolean visible);

     boolean isVisible();

     boolean isClickable();

     void setZIndex(int zIndex);

     int getZIndex();

     Object getInnerObject();

     void setOptions(OptionHolder optionHolder);

     OptionHolder getOptions();
}
