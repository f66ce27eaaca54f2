/*
 * Declares the contract for a navigation route manager: choosing and querying routes by long ids,
 * road and traffic state, voice and TTS settings, listeners and callbacks, a start, pause, stop
 * and destroy lifecycle, and raw route data passed as bytes or strings. It holds no state or code
 * of its own, since every method is abstract. Each implementation therefore owns the state its
 * getters and setters share. Any required order of calls comes from the implementation, because
 * these declarations fix none.
 */
package h3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import naviapi.OrderInfo;
import nav.route.model.NaviListener;
import naviapi.OverSpeedListener;
import naviapi.RouteCallback;
import naviapi.RouteDetail;
import nav.route.model.StartPosition;
import nav.route.model.TtsCallback;
import route.Route;
import mission.MissionHandler;
import stats.RouteStats;
import matching.MatchedRoute;
import matching.NaviCallback;
import spot.RouteSpot;
import traffic.TrafficInfo;
import flag.NaviFlag;
import model.RouteModel;

public interface RouteManager {
    /**
     * Several members take or return a long route id, among them getCurrentRouteId, getRouteId and
     * getLastRouteId; the declarations do not say how these differ, so check the implementation
     * before using one for another.
     */
    void setRouteId(long routeId);

    void setTrafficOn(boolean enable);

    List<Long> listRouteIds();

    void playVoiceText(int type, String text, int text2);

    void setCallback(NaviCallback naviCallback);

    void setNaviType(int naviType);

    void setRouteSegments(List<com.didi.navi.outer.json.RouteSegment> segments);

    void setRouteRecord(com.didi.navi.outer.json.RouteSegment routeRecord, long routeId);

    /**
     * Declared with the concrete HashMap type keyed by Long, so callers can depend on HashMap
     * methods; whether the map is live or a copy depends on the implementation.
     */
    HashMap<Long, RouteStats> getRouteCache();

    /**
     * Takes raw bytes and a route id and returns a String; writeRouteData is the matching byte
     * input, with an explicit length and two int codes.
     */
    String decodeRouteData(byte[] array, long routeId);

    void setRoadState(RoadInfo roadInfo, boolean isPass);

    /**
     * getMainRoute, getCurrentRoute and getPrimaryRoute all return a Route; the interface does not
     * relate them to one another.
     */
    Route getMainRoute();

    void setPassPoints(int[] lastPoint);

    void setNaviListener(NavStateListener naviListener);

    void setRouteOptions(MissionHandler missionHandler);

    void SwitchToRoadType(int type1, int type2);

    RoadInfo getRoadType(long routeId);

    void arriveDestination();

    int getRoadIndex(long routeId);

    long getCurrentRouteId();

    void closeCurrentMJO();

    void setRouteIndex(Route route, int index);

    List<RoadInfo> getRoadTypes();

    void setCurrentRoute(Route route);

    long getRouteId();

    List<Long> getAllRouteIds();

    Context getContext();

    Route getCurrentRoute();

    MatchedRoute getMatchedRouteInfo();

    String getNGVoiceContent(int action);

    String getNaviContext();

    long getNaviDestinationId();

    NaviFlag getNaviFlag();

    int getRecentlyPassedIndex();

    @Nullable
    TrafficInfo getRemainTrafficInfo(int type);

    /**
     * Paired with setRouteDownloader and setDefaultRouteDownloader, which both take the same
     * RouteDownloader type.
     */
    com.didi.navi.outer.json.RouteDownloader getRouteDownloader();

    float getTurnDistancePercent();

    String getVersion();

    boolean isNavigating();

    boolean isReady();

    void releaseRoutes();

    String getRouteDescription(long attr);

    void setRouteFilter(NaviListener filter);

    List<RouteModel.Leg> getRouteLegs(long routeId);

    RouteModel.RouteItem getRouteEntry(long routeId);

    void updateTrafficEvents(long routeId, List<TrafficEventRoutePoint> events);

    RouteModel.NaviInfo getNaviInfo();

    long getRouteTime();

    void setCarConfig(com.didi.hawiinav.core.engine.car.CarConfig carConfig);

    boolean isRouteValid(Route route, boolean isStart, int engineId);

    /**
     * Shares the posSplit double and int[] mVia parameters with updateLocation.
     */
    void updateCamera(LatLng start, LatLng end, int path, double posSplit, int[] mVia);

    void setSpeedLimit(int speedLimit);

    void pauseNavi();

    void setMuted(boolean isMute);

    int getRouteLength(long routeId);

    void setSimulate(boolean simulate);

    RouteModel.Section getRouteStatus();

    RouteModel.Summary buildRouteBox(LatLng left, LatLng right, LatLng top, LatLng bottom);

    void setTrafficMode(int mode);

    String getRouteTag(long routeId);

    void setRouteList(List<com.didi.navi.outer.json.RouteResult.RouteInfo> routeInfos);

    List<LatLng> getRoutePoints();

    int getTurnType(int type);

    void clearRoute();

    void setRouteSource(String appName);

    void setRouteTags(long routeId, List<RouteTagKey> tags);

    String getRouteName(long routeId);

    List<RouteModel.Step> getRouteSections(long routeId);

    void notifyEvent(int event, Object param);

    void updateLocation(int type, double posSplit, LatLng geoHash, int split, double offset, LatLng latLng, int[] mVia);

    String getRoadLabel(long roadInfoId);

    String getRoadName(long routeId);

    boolean isDriving();

    long getLastRouteId();

    RGGPSPoint_t getGpsPoint(long point);

    void setDataPath(String dataPath);

    int getRouteStyle(long routeId);

    boolean isRouteOpen(long routeId);

    int getRouteProgress(long routeId, int distance);

    void refreshRoutes();

    void setRouteVisible(long mcroute, boolean traffic, boolean fadein);

    RouteModel.Section getRouteSetting();

    String getEngineVersion();

    int getRouteDistance(LatLng latLng, LatLng latLng1);

    void setRouteVisibleOnly(boolean visible);

    /**
     * loadFlag must not be null, while the returned picture may be null and must be checked.
     */
    @Nullable
    com.didi.hawiinav.core.enlarge.EnlargeLoader.Picture getEnlargePicture(@NonNull String loadFlag, boolean clickEnable);

    int getVoiceMode();

    void resetNavi();

    void setAutoZoom(boolean isAutoZoom);

    /**
     * Takes two int arrays alongside the id and index; the declaration does not fix whether they
     * are read or filled.
     */
    int queryRouteInfo(long trafficId, int segment, int[] point, int[] mainRoute);

    /**
     * setRouteObserver and setRouteCallback both take a RouteCallback; the interface does not say
     * whether they share one slot.
     */
    void setRouteObserver(RouteCallback routeCallback);

    RouteDetail.Stats getRouteDetail(long routeId);

    String getBuildTag();

    int getSegmentStatus(int idx);

    int indexOfRoute(Route route);

    void navPushData(int type, String data);

    void writeRouteData(byte[] data, int dataLen, int type, int arriveType);

    void onDestroy();

    void onLocationChanged(StartPosition geoHash, int type, String geoHash2);

    int getRouteAngle(long angle);

    boolean playMannalVoice();

    long getRouteOffset(long routeId);

    int getRouteCount(long routeId);

    String getNaviText();

    void sendActionToNG(int action);

    void setCrossingEnlargePictureEnable(boolean enable);

    /**
     * Unlike most setters here it returns a boolean, which callers can check.
     */
    boolean setDayNight(boolean isDay);

    void setDebug(boolean state);

    void setDefaultRouteDownloader(com.didi.navi.outer.json.RouteDownloader routeDownloader);

    void setDidiDriverPhoneNumber(String number);

    void setDidiOrder(OrderInfo didiOrder);

    void setDynamicRouteState(boolean stopListener);

    void setElectriEyesPictureEnable(boolean enable);

    void setKeDaXunFei(boolean open);

    void setMp3PkgDirName(String mp3PkgDirName);

    void setNGVoicePlayMode(int mode);

    void setNeedIncreasePlayPriority(boolean needIncreasePlayPriority);

    void setOverSpeedListener(OverSpeedListener overSpeedListener);

    void setPassPointNavMode(int passPointNavMode);

    void setRouteDownloader(com.didi.navi.outer.json.RouteDownloader routeDownloader);

    void setSimTickCountCallBack(boolean isNeedEnableSimulationUpdateCamera);

    /**
     * The event type parameter is a long, unlike the int codes used elsewhere.
     */
    void setTrafficDialogState(long showEventType, boolean showTrafficCarOverlay);

    void setTtsListener(TtsCallback ttsListener);

    void setVoiceAssistantState(int isStartVoiceAssistant);

    void simTickCountIncrease();

    /**
     * startNavi, stopNavi, pauseNavi and resetNavi take no arguments, so any settings they use
     * must come from earlier setter calls or the implementation's own fields.
     */
    void startNavi();

    void stopNavi();

    RouteStats getRouteStats(long RouteId);

    void updateRouteSpots(List<TrafficEventRoutePoint> routeSpots);

    void setRouteCallback(RouteCallback routeCallback);

    /**
     * Returns an ArrayList of RouteSpot rather than Route objects, despite its name.
     */
    ArrayList<RouteSpot> getRouteList();

    void setNaviTag(String naviTag);

    int getNearestIndex(int path, LatLng geoHash);

    Route getPrimaryRoute();
}
