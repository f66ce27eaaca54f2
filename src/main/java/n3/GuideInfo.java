/*
 * Describes one guidance step of a route: its action and road labels, distance, duration, toll
 * class, lane lists, cameras, traffic events and shape points. Data is filled in through public
 * fields or setters. setTollType keeps tollType and tollText in step. equals decides whether two
 * steps show the same guidance by comparing a chosen subset of display fields and the lane lists,
 * leaving geometry, cameras and events out.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import route.Camera;
import route.RouteInfo;
import route.RoutePoint;
import route.TrafficEvent;

public class GuideInfo extends GuideBase {
    /**
     * Fixed text labels for guidance actions and for the start, waypoint and destination markers;
     * nothing in this class reads them.
     */
    public static final String ACTION_ENTER_LEFT_FORK = "进入左岔路";
    public static final String ACTION_ENTER_MAIN_ROAD = "进入主路";
    public static final String ACTION_ENTER_ROUNDABOUT = "进入环岛";
    public static final String ACTION_ENTER_SIDE_ROAD = "进入辅路";
    public static final String ACTION_EXIT_ROUNDABOUT = "出环岛";
    public static final String ACTION_RIGHT_BEHIND = "向右后方行驶";
    public static final String ACTION_TURN_LEFT_BACK = "左后转";
    public static final String ACTION_TURN_RIGHT = "右转";
    public static final String ACTION_TURN_RIGHT_BACK = "右后转";
    public static final String ACTION_LEFT_U_TURN = "左转调头";
    public static final String ACTION_ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ACTION_KEEP_LEFT = "靠左";
    public static final String ACTION_LEFT_FRONT = "向左前方行驶";
    public static final String ACTION_EXIT_MAIN_ROAD = "出主路";
    public static final String ACTION_BEAR_LEFT = "偏左转";
    public static final String ACTION_TURN_LEFT = "左转";
    public static final String ACTION_LEFT_BEHIND = "向左后方行驶";
    public static final String LABEL_DESTINATION = "终点";
    public static final String ACTION_ENTER_RIGHT_FORK = "进入右岔路";
    public static final String LABEL_START = "起点";
    public static final String LABEL_WAYPOINT = "途经点";
    public static final String ACTION_RIGHT_FRONT = "向右前方行驶";
    public static final String ACTION_KEEP_RIGHT = "靠右";
    public static final String ACTION_STRAIGHT = "直行";
    public static final String ACTION_BEAR_RIGHT = "偏右转";
    /**
     * Toll codes read by setTollType: 1 and 2 get a label, and any other value, including 0, gets
     * an empty label.
     */
    public static final int TOLL_FULL = 1;
    public static final int TOLL_NONE = 0;
    public static final int TOLL_PARTIAL = 2;

    /**
     * Non-null default, because equals calls exitName.equals and info.exitName.equals directly.
     */
    public String exitName = "";
    public String direction;
    public int index;
    public ArrayList<TrafficEvent> trafficEvents;
    public String roadName;
    public boolean passed;
    public RouteInfo route;
    public ArrayList<RoutePoint> shapePoints;
    public ArrayList<Camera> cameras;

    public ArrayList<GuideLane> lanes;
    public ArrayList<GuideLane> exitLanes;
    public ArrayList<GuideLane> nextLanes;
    public ArrayList<RoutePoint> points;
    public int distanceMeters;
    public int durationMinutes;
    /**
     * roadNumber, tollText, signboard and iconName also start as empty strings. If one of the
     * strings compared in equals is null on the argument, equals throws a NullPointerException. If
     * it is null only on this object, the values compare unequal.
     */
    public String roadNumber = "";
    public int tollType = 0;
    public String tollText = "";
    public String signboard = "";
    public String iconName = "";

    public void readFields(DataInputStream dataInputStream) throws Exception {

    }

    @Override
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws Exception {

    }

    /**
     * Fields are checked cheapest first, and the method stops at the first mismatch. direction,
     * roadName, index, passed, durationMinutes, route, points, cameras, traffic events and
     * nextLanes never affect the result.
     */
    @Override
    public boolean equals(Object obj) {
        // For null or a non-GuideInfo argument, the inherited Object.equals applies, and it cannot
        // match this instance, so the result is false.
        if (obj == null || !(obj instanceof GuideInfo)) {
            return super.equals(obj);
        }
        GuideInfo info = (GuideInfo) obj;
        if (info.tollType != tollType || info.distanceMeters != distanceMeters) {
            return false;
        } else if (info.status != status) {
            return false;
        } else if (!info.iconName.equals(iconName)) {
            return false;
        } else if (!info.exitName.equals(exitName)) {
            return false;
        } else if (!info.signboard.equals(signboard)) {
            return false;
        } else if (!info.roadNumber.equals(roadNumber)) {
            return false;
        } else if (!info.text.equals(text)) {
            return false;
        } else {
            // Lane lists are compared only when both sides have one. If either list is null, that
            // list counts as matching. Two lists of sizes 3 and 3 go on to a per-slot check, while
            // sizes 3 and 2 fail at once.
            if (info.lanes != null && lanes != null) {
                if (info.lanes.size() != lanes.size()) {
                    return false;
                }
                for (int i = 0; i < info.lanes.size(); i++) {
                    GuideNode lane0 = info.lanes.get(i);
                    GuideNode lane1 = lanes.get(i);
                    // A slot matches when both entries are null, or when both are present with
                    // equal code and GuideNode.equals is true. GuideNode.equals also compares
                    // address and location. A null on only one side is a mismatch.
                    if ((lane0 != null || lane1 != null) && (lane0 == null || lane1 == null || !lane0.code.equals(lane1.code) || !lane0.equals(lane1))) {
                        return false;
                    }
                }
            }
            // exitLanes follows the same rule as lanes: skipped if either side is null, otherwise
            // the same size and a pairwise match per slot.
            if (info.exitLanes != null && exitLanes != null) {
                if (info.exitLanes.size() != exitLanes.size()) {
                    return false;
                }
                for (int i = 0; i < info.exitLanes.size(); i++) {
                    GuideNode lane0 = info.exitLanes.get(i);
                    GuideNode lane1 = exitLanes.get(i);
                    if ((lane0 != null || lane1 != null) && (lane0 == null || lane1 == null || !lane0.code.equals(lane1.code) || !lane0.equals(lane1))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public RouteInfo getRoute() {
        return route;
    }

    public void setRoute(RouteInfo route) {
        this.route = route;
    }

    /**
     * Sets tollType and the matching label together, so tollText never goes stale. For example,
     * setTollType(2) stores 2 and the partial-toll label, and setTollType(5) stores 5 with an
     * empty label.
     */
    public void setTollType(int type) {
        tollType = type;
        if (type == TOLL_FULL) {
            tollText = "全路段收费";
        } else if (type == TOLL_PARTIAL) {
            tollText = "部分路段收费";
        } else {
            tollText = "";
        }
    }
}
