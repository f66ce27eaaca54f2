/*
 * Declares the contract for a navigation map view, with no state or code of its own beyond
 * constants. A caller hands in the map with bindDidiMap or setDidiMapWithFlag and reads it back
 * with getDidiMap. Through the view it then drives the car marker, route overlays and bubbles,
 * lanes, traffic display, camera and gesture flags. Queries such as isNaviStarted, isOverviewMode
 * and getRoutePoints report the view's state back. The int constants give the camera mode values,
 * and getRouteLayer is the one member marked @NonNull.
 */
package h3;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.DestinationAOI;
import com.didi.map.outer.model.LaneOverlay;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MapStyle;
import com.didi.map.outer.model.NaviOverlay;
import com.didi.map.outer.model.RouteBubble;
import com.didi.navi.outer.navigation.NaviMissionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import navidata.GpsSample;
import nav.route.model.StartPosition;
import routelayer.RouteLayer;
import routemodel.RouteModel;

public interface NaviMapView {
    /**
     * Interface fields are implicitly public static final, so this and the values at 358-361 are
     * compile-time constants copied into callers; with OVERVIEW_MODE 1, NORTH_UP_MODE 2 and
     * FOLLOW_MODE 3 the four modes take the distinct values 1 to 4, and changing one needs callers
     * recompiled.
     */
    int ZOOM_MODE = 4;
    void setCarPosition(LatLng latLng);

    void setCarVisible(boolean visible);

    void setNaviPadding(int padding, int top, int right, int leftPadding);

    void clearRouteOverlay();

    void resetMapView();

    void updateRouteRange(long start, long end, int type);

    /**
     * Same parameter list as setBubblesSwitchState at 249; they are separate methods and every
     * implementation must supply both.
     */
    void setBubblesSwitch(boolean b, LableMarkerManager.BubblesSwitch bubblesSwitch);

    void refreshMap();

    void setMapIcon(byte[] bytes);

    void setLaneVisible(boolean b);

    void clearMarkers();

    void setRouteRange(long l, long l1);

    void setCameraLocked(boolean b);

    MapStyle getMapStyle();

    void showRouteBubbles(List<LatLng> list, List<RouteBubble> routeBubble, int driver);

    void setMapGesture(boolean b);

    void setRouteSegments(List<RouteModel.RouteSegment> segments);

    void hideLaneBar();

    void setMapNightMode(boolean b);

    void updateRouteSegments(List<RouteModel.RouteSegment> segments);

    void setTrafficLight(boolean b);

    void setRouteVisible(boolean b);

    void startAnimation();

    void pauseAnimation();

    void setTiltEnabled(boolean b);

    void setMapListener(GpsSample gpsSample);

    void setLocationListener(StartPosition startPosition);

    /**
     * One of two entry points that accept a DidiMap; the other is setDidiMapWithFlag at 268, which
     * also takes a boolean.
     */
    void bindDidiMap(DidiMap didimap);

    void setBarMode(int navi);

    void hideRouteOverview();

    boolean isNaviStarted();

    boolean isOverlayShown();

    void updateNaviView();

    boolean isPointOnRoute(LatLng latLng);

    void setGuideBarVisible(boolean b);

    boolean isMapFullView();

    void clearRouteNames();

    void setCarScale(float v);

    void setGpsVisible(boolean b);

    void setNaviLineVisible(boolean b);

    void hideCarMarker();

    void setMessage(String s);

    void clearAll();

    void hideCarOverlay();

    void clearOverlays();

    void setAnimateEnabled(boolean b);

    void setMapEventListener(DidiMap.MapEventListener mapEventListener);

    void clearLanes();

    void setVisibleBounds(List<DidiMap.ViewBounds> viewBounds, Rect rect);

    void setLocked(boolean b);

    void resetView();

    void naviMissionDialogDisMiss();

    void naviMissionDialogShow(long o);

    void notifyBigShow(boolean naviEndContainerPresent, float ratio);

    void notifyTrafficDialogShow(long routeId, boolean isSelected);

    boolean hasLaneAt(int pos);

    void setBackgroundVisible(boolean b);

    void onDestroy();

    void setRouteListener(StartPosition startPosition);

    void setRouteTrafficVisible(boolean b);

    void setAvoidJamEnabled(boolean b);

    void hideAllOverlays();

    void clearTrafficLayer();

    void setTrafficVisible(boolean show, boolean animate);

    void removeFromMap();

    void setSatelliteMode(boolean b);

    void set3D(boolean b);

    void setCarMarkerBitmap(BitmapDescriptor bitmapDescriptor);

    void setCarMarkerZIndex(float v);

    void setDestinationAOI(DestinationAOI bestView);

    void setElementsInDestBestView(Map<RouteBubble, Integer> elements, boolean b);

    void setGuideInfo(NaviPoi naviPoi, String s);

    void setGuidelineDest(LatLng latLng);

    void setLandScapeView(boolean b);

    void setMapVisibility(boolean visible);

    void setNaviFixingProportion(float x, float y);

    void setNaviFixingProportion2D(float x, float y);

    void setNaviMissionListener(NaviMissionListener naviMissionListener);

    /**
     * Margins come in top, left, bottom, right order, unlike zoomAndOverview at 225, which takes
     * left, top, right, bottom; swapping the two orders silently shifts the view.
     */
    void setNavigationLineMargin(int top, int left, int bottom, int right);

    /**
     * Same top, left, bottom, right order as setNavigationLineMargin.
     */
    void setNavigationLineMargin3DOffset(int top, int left, int bottom, int right);

    void setNavigationLineWidth(int width);

    void setRouteNameVisible(boolean b);

    void setTrafficGuideBarn(double v, PointF point, PointF point1, double v1);

    void setTrafficGuideIconState(boolean b);

    void setUseDefaultRes(boolean b);

    void stopAnimation();

    void stopNavi();

    void clearNaviOverlay();

    void setActiveRoute(long routeId);

    void updateDefaultPosition(LatLng latLng, float v);

    void updateRouteAvoidIconState(long l, int pos, boolean b);

    void setTrafficMode(int trafficEnabled);

    LatLng getLastPosition();

    void stopCarTracking();

    void setCarTracking(boolean b);

    /**
     * Edge order here is left, top, right, bottom, which is not the order setNavigationLineMargin
     * uses.
     */
    void zoomAndOverview(List<RouteBubble> routeBubble, int left, int top, int right, int bottom);

    void zoomToLeftRoute(List<LatLng> list, List<RouteBubble> routeBubble);

    void zoomToLeftRoute2D();

    void zoomToNaviRoute();

    @NonNull
    RouteLayer getRouteLayer();

    NaviOverlay getNaviOverlay();

    void setOverviewEnabled(boolean b);

    boolean isRouteShown();

    boolean isAnimating();

    void setZoomEnabled(boolean b);

    void setRotateEnabled(boolean b);


    void setBubblesSwitchState(boolean b, LableMarkerManager.BubblesSwitch bubblesSwitch);

    void highlightRoute(long l);


    void showRouteOverlay(List<LatLng> latLng, List<RouteBubble> routeBubble);

    boolean isOverviewMode();

    void setRouteArrowVisible(boolean b);

    void setLabelVisible(boolean b);

    void updateCarLayer();

    boolean isCarShown();

    void setLaneStyle(int color, boolean day);

    void setDidiMapWithFlag(DidiMap didiMap, boolean mapType);

    void setRouteBubbleVisible(boolean b);

    void setMapCompass(boolean b);

    void clearRouteLabels();

    boolean isLocked();

    void setTrafficEvent(boolean b);

    void resetRouteStyle();

    void setAutoZoomEnabled(boolean b);

    void focusRoute(long l);

    void setIndoorMode(boolean b);

    void setRouteStyle(long routeId, int mode);

    void setLaneBarVisible(boolean b);

    void setMapRotateEnabled(boolean b);

    void setCarOffset(float x, float y);

    void setMapStyleId(int mapMode);

    void setRouteTrafficLayer(boolean b);

    void setDestMarkerVisible(boolean b);

    void setAvoidJamInfo(int routeId, List<NavRouteAvoidInterInfo> avoidInfoList);

    void setScaleBarVisible(boolean b);

    void setMapScale(int widthPixels, int i);

    /**
     * Takes the points as a List, while getRoutePoints at 367 hands them back as an array.
     */
    void setRoutePoints(List<LatLng> list);

    void setNaviLineState(boolean b);

    void setStartMarkerVisible(boolean b);

    void setPoiVisible(boolean b);

    void setBuildingVisible(boolean b);

    void clearRouteBubbles();

    List<RouteBubble> getRouteBubbles();

    /**
     * RouteInfo is neither imported nor qualified, so it resolves to a type in this same package
     * h3.
     */
    void setRouteInfoState(RouteInfo routeInfo, boolean isMainRoute, boolean selected);

    LaneOverlay getLaneOverlay(RouteInfo routeInfo, boolean isMainRoute);

    LatLngBounds getRouteBounds(List<LatLng> list);

    List<Rect> getCollideRects();

    DidiMap getDidiMap();

    LatLng getMatchedPoint();

    int getNaviBarHight();

    LatLng getCarPosition();

    void setCarMarkerVisible(boolean b);

    void setCompassEnabled(boolean b);

    void setMapLocked(boolean b);

    void setMapBarVisible(boolean b);

    void setRouteOverlayVisible(boolean b);

    void highLightAvoidJamMapLine(long l);

    void hideAvoidJamSelectRouteScene();


    /**
     * SOURCE retention means the compiler discards this annotation, and it declares no members or
     * allowed values, so it marks intent in source without limiting which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MapMode {
    }

    /**
     * A file name kept as a plain string constant; nothing in this interface loads it.
     */
    String NAVI_MARKER_ICON = "navi_marker_location_new.png";
    int OVERVIEW_MODE = 1;
    int NORTH_UP_MODE = 2;
    int FOLLOW_MODE = 3;
    /**
     * Held as an int, like the int result of getZoomLevel at 363.
     */
    int MAX_ZOOM = 15;

    int getZoomLevel();

    int getMapLevel();

    LatLng[] getRoutePoints();

    void updateMap();

}
