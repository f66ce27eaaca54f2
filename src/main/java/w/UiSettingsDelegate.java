/*
 * Map UI settings: gesture switches with matching getters, zoom controls and zoom range, compass,
 * logo, indoor, traffic and location-button switches, and scale-view placement. Most calls are
 * declared to throw MapNotExistApiException. The scale-view side, mode, layout-params and
 * visibility calls from setScaleViewLeft to isScaleViewVisible declare nothing, apart from
 * setLogoEnabled.
 */
package w;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface UiSettingsDelegate {

    boolean isScrollGesturesEnabled() throws MapNotExistApiException;

    boolean isZoomGesturesEnabled() throws MapNotExistApiException;

    void setZoomControlsEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isTiltGesturesEnabled() throws MapNotExistApiException;

    boolean isZoomControlsEnabled() throws MapNotExistApiException;

    void setRotation(int rotation) throws MapNotExistApiException;

    boolean isRotateGesturesEnabled() throws MapNotExistApiException;

    /**
     * Sets every gesture in one call; the scroll, zoom, tilt and rotate setters change them one at
     * a time.
     */
    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Four margins plus an int defaultImage; setLogoMargins has the same shape for the logo.
     */
    void setScaleViewMargins(int left, int top, int right, int bottom, int defaultImage) throws MapNotExistApiException;

    void setLogoMargins(int left, int top, int right, int bottom, int defaultImage) throws MapNotExistApiException;

    void setMyLocationButtonEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Takes both bounds in one call, while setMinZoomLevel sets only the minimum.
     */
    void setZoomLevelRange(int minZoom, int maxZoom) throws MapNotExistApiException;

    void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setScaleViewEnabled(boolean enabled) throws MapNotExistApiException;

    void setIndoorEnabled(boolean enabled) throws MapNotExistApiException;

    void setMinZoomLevel(int level) throws MapNotExistApiException;

    /**
     * The four side setters each take a single int and, unlike setScaleViewMargins, have no
     * defaultImage argument.
     */
    void setScaleViewLeft(int scaleViewLeft);

    void setScaleViewBottom(int scaleViewBottom);

    void setScaleViewTop(int scaleViewTop);

    void setScaleViewRight(int scaleViewRight);

    void setScaleAndLogoMode(int mode);

    void setScaleViewLayoutParams(RelativeLayout.LayoutParams params);

    void setLogoEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Takes an int, while isScaleViewVisible reads the state back as a boolean.
     */
    void setScaleViewVisibility(int show);

    boolean isScaleViewVisible();

    void setCompassEnabled(boolean enabled) throws MapNotExistApiException;

    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setTrafficEnabled(boolean enabled) throws MapNotExistApiException;
}
