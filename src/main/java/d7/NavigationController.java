/*
 * Declares the contract for a navigation component on top of NaviComponent: computing and
 * searching routes, starting, simulating and stopping guidance, and drawing the route and car
 * marker on a DidiMap or MapView. Results and events reach callers through the listener setters
 * and the two nested callbacks. ProgressCallback serves searchRoute and RouteCallback serves
 * setRouteCallback. In the distance, search and zoom methods, route geometry is passed as a LatLng
 * list together with a hundredoneowpyms_2 list. NavigationView repeats many of these signatures,
 * but neither interface extends the other.
 */
package d7;

import callback.NaviEventListener;
import callback.NaviStateCallback;
import callback.RouteCalcListener;
import callback.RouteSearchListener;

import nav.route.model.ByteDataHandler;
import nav.route.model.NaviListener;
import nav.route.model.NaviRoute;
import nav.route.model.StartPosition;
import nav.route.model.TrafficListener;
import nav.route.model.TtsCallback;

import navi.NaviComponent;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.hundredoneowpyms_2;

import java.util.List;

public interface NavigationController extends NaviComponent {
    /**
     * Used here only by searchRoute; each call delivers a single float.
     */
    interface ProgressCallback {
        void onProgress(float f);
    }

    /**
     * Registered through setRouteCallback; each result pairs a boolean with a NaviRoute.
     */
    interface RouteCallback {
        void onRouteResult(boolean z, NaviRoute routeData);
    }

    boolean IsMandatoryLocalNav();

    void attachMap(DidiMap didiMap, boolean z);

    void attachMapView(MapView mapView);

    void arriveDestination();

    /**
     * Takes the LatLng list and hundredoneowpyms_2 list pair plus a trailing int, which
     * getRouteDistance below does not take.
     */
    float calculateRouteDistance(List<LatLng> list, List<hundredoneowpyms_2> list2, int i);

    boolean calculateRoute();

    /**
     * Overload of the no-argument calculateRoute that adds an int; both return a boolean.
     */
    boolean calculateRoute(int i);

    void clearNaviState();

    void clearRoute();

    void clearRoutes();

    boolean forcePassNext();

    Marker getCarMarker();

    LatLng getCarPosition();

    NaviRoute getCurrentRoute();

    int getNaviBarHight();

    long getNaviDestinationId();

    float getPathLength(List<LatLng> list);

    int getRecentlyPassedIndex();

    long getRemainTime();

    int getRemainingDistance(int i);

    int getRemainingTime(int i);

    float getRouteDistance(List<LatLng> list, List<hundredoneowpyms_2> list2);

    long getRouteId();

    String getVersion();

    boolean hasRouteData();

    void initCarMarker(DidiMap didiMap, LatLng latLng, float f);

    boolean isArrived();

    boolean isNaviStarted();

    boolean isNavigating();

    boolean isPointOnRoute(LatLng latLng);

    boolean isRerouting();

    boolean isRunning();

    void recalculateRoute();

    void release();

    void removeFromMap();

    void resetNavi();

    /**
     * The only method here that takes a ProgressCallback; it returns void, so its outcome is not
     * handed back as a return value.
     */
    void searchRoute(List<LatLng> list, List<hundredoneowpyms_2> list2, int i, ProgressCallback progressCallback);

    void set3D(boolean z);

    void setAutoChooseNaviRoute(boolean z);

    void setAutoReroute(boolean enabled);

    void setAutoZoom(boolean z);

    void setBusUserPoints(List<LatLng> list);

    void setCarBitmap(com.didi.map.outer.model.NavigationCarBitmap navigationCarBitmap);

    void setCarMarkerBitmap(com.didi.map.outer.model.NavigationCarBitmap navigationCarBitmap);

    void setCarMarkerZIndex(float f);

    void setCrossingEnlargePictureEnable(boolean z);

    void setCurrentRoute(NaviRoute routeData, boolean z);

    void setDestinationPosition(LatLng latLng);

    void setDisplayOptions(boolean first, boolean second);

    void setElectriEyesPictureEnable(boolean z);

    void setKeDaXunFei(boolean z);

    void setLocalNavEnabled(boolean enabled);

    void setMapView(MapView didiMapView);

    void setMarginOffset(int i, int i2);

    void setMarkerOvelayVisible(boolean visible);

    /**
     * Deprecated but still abstract, so every implementation must keep supplying it.
     */
    @Deprecated
    void setMultipleRoutes(boolean visible);

    void setNaviEventCallback(NaviEventListener naviEventCallback);

    void setNaviListener(NaviListener naviListener);

    void setNaviPoints(List<LatLng> points);

    void setNaviStateCallback(NaviStateCallback naviStateCallback);

    void setNavigationLineMargin(int i, int i2, int i3, int i4);

    void setNavigationLineWidth(int i);

    void setNightMode(boolean nightMode);

    void setOffRouteEnable(boolean z);

    void setOrderId(String orderId);

    boolean setPassPointNavMode(int i);

    void setPassPoints(List<LatLng> passPoints);

    void setRouteCalcListener(RouteCalcListener listener);

    void setRouteCallback(RouteCallback callback);

    /**
     * Route downloading and traffic data use types from com.didi.navi.outer.json rather than the
     * nav.route.model types used elsewhere.
     */
    void setRouteDownloader(com.didi.navi.outer.json.RouteDownloader routeDownloader);

    void setRouteIndex(int index);

    void setRouteSearchListener(RouteSearchListener routeSearchListener);

    void setRouteVisible(boolean isVisible);

    void setSoundEnabled(boolean enabled);

    void setSpeed(int speed);

    void setStartPosition(StartPosition startPosition);

    /**
     * Raw byte arrays come in through this method and through setTrafficDataForPush, with no
     * parsed model type.
     */
    void setTestData(byte[] testData);

    void setTrafficData(com.didi.navi.outer.json.TrafficData trafficData);

    void setTrafficDataForPush(byte[] data);

    void setTrafficForPushListener(ByteDataHandler byteDataCallback);

    void setTrafficListener(TrafficListener trafficListener);

    void setTtsListener(TtsCallback ttsCallback);

    void setUseDefaultRes(boolean useDefaultRes);

    void setVehicle(String vehicle);

    void setWayPoints(List<LatLng> wayPoints);

    void simulateNavi();

    void startNavi();

    void stopCalcuteRouteTask();

    void stopNavi();

    void stopSimulateNavi();

    void updateDefaultPosition(LatLng latLng, float bearing);

    void setZoomLevel(int zoomLevel);

    /**
     * zoomToLeftRoute exists with and without the trailing int, the same split as
     * calculateRouteDistance versus getRouteDistance.
     */
    void zoomToLeftRoute(List<LatLng> list, List<hundredoneowpyms_2> list2, int i);

    void zoomToLeftRoute(List<LatLng> list, List<hundredoneowpyms_2> list2);

    void zoomToNaviRoute();
}
