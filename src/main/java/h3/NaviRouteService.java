/*
 * Declares the route and guidance service contract that sits beside the map view, with no code of
 * its own. Callers read routes by id through getRouteInfo, getRouteSegments, getRouteSummary and
 * similar getters, and getAllRouteIds, getCurrentRouteId and getMainRouteId supply those ids.
 * Other calls feed the service GPS bytes, route JSON, options and simulation ticks, and drive
 * voice playback. The progress updates at 538 and 540 pass positions and an int array together.
 */
package h3;

import com.didi.hawiinav.core.enlarge.EnlargeImageLoader.EnlargeImage;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteJsonData.RouteJson;

import java.util.List;

public interface NaviRouteService {

    void setNaviType(int navicategory);

    int getNaviType();

    int getRouteProgress(long routeId);

    void setRouteRecalc(boolean recalc);

    /**
     * The method returns nothing, so the caller's int array is its only channel for route data in
     * either direction.
     */
    void getRouteArray(long routeId, int[] array);

    boolean isRouteValid();

    boolean playMannalVoice();

    void setNaviEnabled(boolean enabled);

    void clearRouteCache();

    /**
     * This and several other return types are fully qualified because no imports are declared for
     * them.
     */
    trafficinfo.TrafficInfo getRemainTrafficInfo(int segmentIndex);

    String getRouteDesc(long routeId);

    void setTrafficDialogState(long routeId, boolean show);

    void playVoiceType(RGTemporaryVoiceTypeEnum voiceType);

    void playTemporaryVoice(RGTemporaryVoice_t voice);

    String getNGVoiceContent(int voiceType);

    boolean isRouteSelected(long routeId);

    void setRouteMode(int mode);

    routemodel.RouteModel.LaneInfo getCurrentLaneInfo();

    boolean isRouteReady();

    List<LatLng> getRoutePath();

    void setAutoReroute(boolean enabled);

    boolean hasRouteOption(long routeId, int option);

    void setVoiceAssistantState(int enabled);

    void setDynamicRouteState(boolean enabled);

    String getName();

    int getRouteIndex(long routeId);

    /**
     * Unlike most route methods this takes an int route id, so a long id must be narrowed, and an
     * id outside the int range cannot be passed.
     */
    int getAlertCount(int routeId);

    int getSegmentCount(int index);

    void sendActionToNG(int action);

    int getRouteDistance(LatLng latlng1, LatLng latlng2);

    void setTrafficEvents(long routeId, List<TrafficEventRoutePoint> events);

    RouteInfo getRouteInfo(long routeId);

    List<RouteInfo> getRouteList();

    int getRouteType(long routeId);

    void setSimSpeed(int speed);

    void setRouteTags(long routeId, List<RouteTagKey> tags);

    String getRouteName(long routeId);

    routematch.MatchedRoute getMatchedRouteInfo();

    void setNGVoicePlayMode(int mode);

    long getCurrentRouteId();

    long getLastRouteId();

    void setRouteJson(List<RouteJson> routeJsons);

    int getSegmentValue(long routeId, int index);

    String getSdkVersion();

    EnlargeImage getEnlargeImage(String imageId, boolean day);

    String getRouteTitle(long routeId);

    String getRouteLabel(long routeId);

    String getRouteTips(long routeId);

    navidata.RouteDetailModel.RouteDetail getRouteDetail(long routeId);

    routemodel.RouteModel.LaneInfo getLaneInfo();

    List<routemodel.RouteModel.RouteNode> getRouteNodes(long routeId);

    routemodel.RouteModel.RouteSummary getRouteSummary(long routeId);

    void navPushData(int type, String data);

    void setSpeedLevel(int level);

    String getSessionId();

    /**
     * The point count is passed apart from the byte array, so it must agree with how many points
     * the bytes hold.
     */
    void pushGpsData(byte[] data, int pointCount, int triggerSource, int pushType);

    void setRouteFlags(long routeId, boolean bubbleShow, boolean enabled);

    float getTurnDistancePercent();

    routemodel.RouteModel.RouteStatus getRouteStatus();

    List<routemodel.RouteModel.RouteSegment> getRouteSegments(long routeId);

    List<Long> getAllRouteIds();

    int getRouteLength(long routeId);

    /**
     * Takes four LatLng values and returns a RouteResult directly rather than through a listener.
     */
    routemodel.RouteModel.RouteResult planRoute(LatLng origin, LatLng destination, LatLng waypoint, LatLng extra);

    RGGPSPoint_t getGpsPoint(long routeId);

    void setSimTickCountCallBack(boolean enabled);

    int getRouteFlags(long routeId);

    void setMp3PkgDirName(String dirName);

    void applyRouteOption(naviparam.RouteOption routeOption, int source);

    void resetNaviState();

    void simTickCountIncrease();

    /**
     * Passes two int arrays alongside the start index and returns an int, so a caller needs arrays
     * sized ahead of the call.
     */
    int queryRouteStats(long routeId, int startIndex, int[] stats, int[] results);

    long getNextRouteId(long routeId);

    void closeCurrentMJO();

    /**
     * The only setter here that returns a boolean.
     */
    boolean setDayNight(boolean dayMode);

    long getMainRouteId();

    /**
     * Takes two LatLng positions plus a status int array, the same pairing updateRouteView at 540
     * uses.
     */
    void updateNaviStatus(int segmentIndex, double distance, LatLng position, int traffic, double speed, LatLng position2, int[] status);

    void updateRouteView(LatLng position1, LatLng position2, int duration, double speed, int[] status);
}
