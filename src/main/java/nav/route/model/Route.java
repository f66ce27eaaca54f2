/*
 * Interface for one planned route. It exposes geometry (points, path, start, end, mid and center
 * points), summary figures (duration, length, toll and light counts), traffic data, display items,
 * labels and segment lists. Its only mutator is setCallback. Only getRouteExtra, getBubbleParams
 * and getFutureTraffic are marked Nullable, so callers must null-check those three.
 */
package nav.route.model;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线类，描述了完整的一条路线道路数据。
 */
public interface Route {

    List<RouteSectionWithName> getSections();

    String getRouteTag();

    String getAvoidEventId();

    List<LatLng> getRoutePoints();

    LatLng getStartPoint();

    LatLng getEndPoint();

    List<NavigationNodeDescriptor> getWayPoints();

    int getNodeIndex(int index);

    int getFlagCount();

    List<traffic.TrafficStatus> getTrafficStatus();

    /**
     * getDuration and getLength return long, while getTime returns int. The interface does not say
     * how these relate to getDistance, so each implementation defines the units.
     */
    long getDuration();

    long getLength();

    int getLightCount();

    int getCongestionLevel();

    int getTollCount();

    int getTrafficLightCount();

    boolean isHighway();

    boolean isTollRoute();

    boolean isValid();

    String getRouteSummary();

    List<RouteIntersectionInfo> getIntersections();

    String getRouteKey();

    LatLng getMidPoint();

    LineStatus getLineStatus();

    int getPriority();


    String getRouteId();

    String getRouteNote();

    ArrayList<Integer> getRouteIndexes();

    LatLng getCenterPoint();

    /**
     * Two display-item accessors exist: one without arguments and getRouteDisplayItemAt, which
     * takes an index. Index bounds are not stated here.
     */
    RouteDisplayInfo.Item getRouteDisplayItem();

    int getTime();

    public long getDistance();

    void setCallback(RouteCallback callback);

    RouteDisplayInfo.Item getRouteDisplayItemAt(int index);

    List<String> getWarnings();

    byte[] getExtendData();

    boolean isRecommended();

    int getRouteType();

    @Nullable
    routedetail.RouteExtra getRouteExtra();

    @Nullable
    List<ClickBlockBubbleParam> getBubbleParams();

    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    /**
     * Returns raw bytes, the same type that ByteDataHandler.handle takes as its event argument.
     */
    byte[] getTrafficEvent();

    String getRouteLabel();

    String getRouteName();

    String getDescription();

    String getRouteTitle();

    /**
     * Returns an ArrayList, while getRoutePoints returns a List; callers that need ArrayList
     * methods must use this one.
     */
    ArrayList<LatLng> getRoutePath();

    /**
     * getRouteSegments and getRouteSteps share a return type, but the interface does not say how
     * their contents differ.
     */
    ArrayList<routedetail.RouteSegment> getRouteSegments();

    ArrayList<routedetail.RouteSegment> getRouteSteps();
}
