/*
 * Declares what a navigation controller accepts from its caller. Callers feed it raw byte data,
 * route updates, display status, speed, progress and mute settings, link infos, no-park and
 * traffic events. It also registers callbacks and a mission listener. Route indices can be read
 * back. Pause, resume, release and reset form its lifecycle.
 */
package navigation;

import com.didi.hawaii.basic.DisPlayType;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.NaviMissionListener;

import parking.NoParkInfo;
import route.RoutePoint;
import nav.route.model.RouteType;

import java.util.ArrayList;

public interface NavController {
    byte[] processBytes(byte[] originBytes);

    /**
     * Returns a boolean success flag for the write. isYaw marks whether the bytes belong to a yaw
     * case.
     */
    boolean writeBytes(String desc, byte[] bytes, int offset, boolean isYaw);

    void updateRoute(RoutePoint routePoint, RouteType type, boolean tryMatch);

    void updateStatus(display.DisplayElement type, @DisPlayType.StatusType int status);

    void setRouteIndex(int index);

    void setSpeedInfo(NavSpeedInfo speedInfo);

    void setProgress(int len);

    void setMute(boolean isMuted);

    /**
     * Callbacks are registered together with an int type, so different kinds of callbacks can be
     * told apart.
     */
    void addCallback(int type, callback.ControllerCallback controllerCallback);

    void setLinkInfos(ArrayList<DidiMapExt.MJOLinkInfo> infos);

    int[] getRouteIndices();

    void setSpeedLevel(int level);

    void addRoutePoint(RoutePoint routePoint);

    void onNoParkEvent(NoParkInfo noParkInfo);

    void setMissionListener(final NaviMissionListener.MissionCallback missionListener);

    void onTrafficEvent(final TrafficEventRoutePoint point1);

    void pause();
    void resume();
    void release();
    void reset();

}
