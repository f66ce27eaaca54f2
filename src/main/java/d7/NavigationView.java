/*
 * Declares the map-facing counterpart to NavigationController, also built on NaviComponent. It
 * repeats many of that interface's signatures, such as route clearing, the car marker, zoom, night
 * mode and traffic. It adds view-only calls such as setInfoText, setTipText, setLabels,
 * setBarVisible, moveCarTo and updateCarPosition. Its events go through navi.NaviEventCallback via
 * setEventListener instead of a NaviEventListener. findRoute ties the view to this package's
 * RouteData model.
 */
package d7;

import nav.route.model.LocationListener;
import nav.route.model.NaviRoute;
import nav.route.model.StartPosition;
import nav.route.model.TrafficListener;

import navi.NaviComponent;
import navi.NaviEventCallback;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.hundredoneowpyms_2;

import java.util.List;

public interface NavigationView extends NaviComponent {
    void arriveDestination();

    void attachMap(DidiMap didiMap, boolean z);

    void attachMapView(MapView mapView);

    void clearNaviState();

    void clearRoute();

    void clearRoutes();

    Marker getCarMarker();

    LatLng getCarPosition();

    int getNaviBarHight();

    float getPathLength(List<LatLng> list);

    float getRouteDistance(List<LatLng> list, List<hundredoneowpyms_2> list2);

    long getRouteId();

    /**
     * Returns DoublePoint values rather than the LatLng type used by the other point-taking
     * methods.
     */
    List<DoublePoint> getRoutePoints();

    void initCarMarker(DidiMap didiMap, LatLng latLng, float f);

    /**
     * Has the same parameters as attachMap.
     */
    void initMap(DidiMap didiMap, boolean z);

    boolean isArrived();

    boolean isNaviStarted();

    boolean isNavigating();

    boolean isPointOnRoute(LatLng latLng);

    boolean isRunning();

    boolean isSimulating();

    /**
     * Takes a string and answers with a boolean; the only text query in the interface.
     */
    boolean isTextChanged(String str);

    void moveCarTo(LatLng latLng, float f, int i);

    void onResume();

    void recalculateRoute();

    void removeFromMap();

    void reset();

    void set3D(boolean z);

    void setAutoZoom(boolean z);

    void setBarVisible(boolean z);

    void setCarBitmap(com.didi.map.outer.model.NavigationCarBitmap navigationCarBitmap);

    void setCarMarkerBitmap(com.didi.map.outer.model.NavigationCarBitmap navigationCarBitmap);

    void setCrossingVisible(boolean z);

    void setCurrentRoute(NaviRoute routeData, boolean z);

    void setEventListener(NaviEventCallback naviEventCallback);

    void setInfoText(String text);

    void setLabels(List<String> labels);

    void setLocationListener(LocationListener locationListener);

    void setMapListener(DidiMap.MapListener mapListener);

    void setMapView(MapView didiMapView);

    void setMarginOffset(int i, int i2);

    void setMarkerOvelayVisible(boolean z);

    void setNaviMode(int naviMode);

    void setNaviPoints(List<LatLng> points);

    void setNavigationLineMargin(int i, int i2, int i3, int i4);

    void setNavigationLineWidth(int i);

    void setNightMode(boolean nightMode);

    void setOverviewEnabled(boolean overviewEnabled);

    void setOrderId(String orderId);

    void setPassPoints(List<LatLng> passPoints);

    void setRouteIndex(int i);

    void setRouteVisible(boolean isVisible);

    void setSoundEnabled(boolean enabled);

    void setStartPosition(StartPosition startPosition);

    void setTipText(String str, int i);

    void setTrafficData(com.didi.navi.outer.json.TrafficData trafficData);

    void setTrafficEventData(byte[] trafficEventData);

    void setTrafficListener(TrafficListener trafficListener);

    void setUseDefaultRes(boolean useDefaultRes);

    /**
     * Takes one main route plus a list of others, whereas setCurrentRoute takes a single route and
     * a flag.
     */
    void showRoutes(NaviRoute mainRoute, List<NaviRoute> otherRoutes);

    void simulateNavi();

    void startNavi();

    void stopNavi();

    void stopSimulateNavi();

    /**
     * Carries a position, an int index, an int distance and a float angle in a single call, unlike
     * moveCarTo's position, float and int.
     */
    void updateCarPosition(LatLng currentPoint, int index, int distance, float angle);

    /**
     * Deprecated but still abstract, so implementations must still provide it.
     */
    @Deprecated
    void updateDefaultPosition(LatLng position, float bearing);

    void zoomToLeftRoute(List<LatLng> list, List<hundredoneowpyms_2> list2);

    void zoomToNaviRoute();

    /**
     * Maps a RouteData from this package to a NaviRoute.
     */
    NaviRoute findRoute(RouteData routeData);
}
