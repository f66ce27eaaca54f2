/*
 * Full marker control built on the map element contract: position, icon, anchor, scale, alpha,
 * title and snippet, dragging, animation, priority and overlap, and many info-window calls.
 * Listener setters and listener getters take the Marker they belong to alongside the listener.
 * Every method is declared to throw MapNotExistApiException except setInfoWindowIcon.
 */
package w;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.MarkerOverlay;
import com.didi.common.map.model.StyleOptions;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

import mapoptions.ExtraOptions;

public interface MarkerDelegate extends MapElementDelegate {
    /**
     * Returns a list of points, while setPosition below takes a single LatLng.
     */
    List<LatLng> getPoints() throws MapNotExistApiException;

    /**
     * Screen-space bounds as an Android Rect; getInfoWindowScreenRect gives the same kind of value
     * for the info window.
     */
    Rect getScreenRect() throws MapNotExistApiException;

    /**
     * The Marker argument is the wrapper this listener is tied to; the click, info-window click,
     * close and adapter setters follow the same pattern.
     */
    void setOnMarkerDragListener(Map.OnMarkerDragListener listener, Marker marker) throws MapNotExistApiException;

    void showInfoWindow() throws MapNotExistApiException;

    void setInfoWindowEnabled(boolean enable) throws MapNotExistApiException;

    /**
     * Float-pair form of setAnchor(PointF); getAnchor reads the anchor back as a PointF.
     */
    void setAnchorPosition(float anchorX, float anchorY) throws MapNotExistApiException;

    boolean isInfoWindowEnabled() throws MapNotExistApiException;

    void setPosition(LatLng latLng) throws MapNotExistApiException;

    void setOnInfoWindowCloseListener(Map.OnInfoWindowCloseListener listener, Marker marker) throws MapNotExistApiException;

    InfoWindow getInfoWindow() throws MapNotExistApiException;

    void setTitle(String title) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    void setClickable(boolean enable) throws MapNotExistApiException;

    /**
     * One of several separate info-window switches, together with setInfoWindowEnabled,
     * setInfoWindowShown and showInfoWindow.
     */
    void setInfoWindowVisible(boolean visible) throws MapNotExistApiException;

    /**
     * Takes ExtraOptions from the mapoptions package, apart from MarkerOptions and StyleOptions,
     * which have their own setters.
     */
    void setExtraOptions(ExtraOptions options) throws MapNotExistApiException;

    void setTouchableContent(String touchableContent) throws MapNotExistApiException;

    Map.OnInfoWindowClickListener getOnInfoWindowClickListener(Marker marker) throws MapNotExistApiException;

    void setAnchor(PointF anchor) throws MapNotExistApiException;

    void setOnMarkerClickListener(Map.OnMarkerClickListener onMarkerClickListener, Marker marker) throws MapNotExistApiException;

    /**
     * Takes float offsets, while setOffset takes int offsets.
     */
    void setInfoWindowAnchorOffset(float offsetX, float offsetY) throws MapNotExistApiException;

    /**
     * Needs a Context along with the descriptor, while setInfoWindowIcon pairs a descriptor with a
     * MarkerOverlay instead.
     */
    void setIcon(Context context, BitmapDescriptor descriptor) throws MapNotExistApiException;

    void setFlat(boolean flat) throws MapNotExistApiException;

    void setInfoWindowAnchor(PointF infoWindowAnchor) throws MapNotExistApiException;

    void setScale(float scale) throws MapNotExistApiException;

    void setAnimation(Animation animation) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter adapter, Marker marker) throws MapNotExistApiException;

    void setAllowOverlap(boolean allowOverlap) throws MapNotExistApiException;

    void setSnippet(String snippet) throws MapNotExistApiException;

    void setLevel(int level) throws MapNotExistApiException;

    void setOnInfoWindowClickListener(Map.OnInfoWindowClickListener listener, Marker marker) throws MapNotExistApiException;

    Rect getInfoWindowScreenRect() throws MapNotExistApiException;

    void setPriority(int priority) throws MapNotExistApiException;

    boolean isInfoWindowShown() throws MapNotExistApiException;

    void setInfoWindowIcon(MarkerOverlay markerOverlay, BitmapDescriptor bitmapDescriptor);

    PointF getAnchor() throws MapNotExistApiException;

    void setOffset(int offsetX, int offsetY) throws MapNotExistApiException;

    boolean isDraggable() throws MapNotExistApiException;

    /**
     * Looks up an info window by the adapter's Position value, while getInfoWindow takes no
     * argument.
     */
    InfoWindow getInfoWindowAt(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    /**
     * Applies a whole MarkerOptions in one call; setStyleOptions below does the same for
     * StyleOptions.
     */
    void setOptions(MarkerOptions markerOptions) throws MapNotExistApiException;

    boolean isFlat() throws MapNotExistApiException;

    void setDraggable(boolean draggable) throws MapNotExistApiException;

    void setInfoWindowShown(boolean shown) throws MapNotExistApiException;

    void setStyleOptions(StyleOptions styleOptions) throws MapNotExistApiException;

    Map.OnMarkerClickListener getOnMarkerClickListener(Marker marker) throws MapNotExistApiException;
}
