/*
 * Contract a navigation screen implements so the voice assistant can read and drive it. Getters
 * expose ETA, distance, description, step and status. Control methods pause, resume, stop, refresh
 * or hide guidance, and query methods take a Context and return an int. Handle methods accept
 * action results and report with a boolean. VAManager stores one after setting the page to
 * navi_page, and drops it in clearNaviController or reset.
 */
package voiceassist;

import android.content.Context;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface NaviController {
    boolean isEnabled(int id);
    boolean isSupportType(int type);
    int getNaviType();
    String getFormatETAText();
    String getETAText();
    String getEDAText();
    String getNaviDesc();
    void setNaviType(int naviType);
    void refreshNavi();
    void dismissGuide();
    void pauseNavi();
    void resumeNavi();
    void stopNavi();
    int getNaviStatus();
    traffic.TrafficData.TrafficInfo getTrafficInfo();
    boolean isNaviStarted();
    boolean isPageShowing(int type);
    int queryGuideInfo(Context context, boolean test);
    int queryRouteInfo(Context context, String params);
    int  queryDestInfo(Context context, int index);
    int  queryPoiInfo(Context context, String params);
    int queryNaviInfo(Context context, boolean test);
    boolean handleActionResult(ActionResult actionResult);
    boolean handleExecResult(ActionExecResult result);
    boolean handleRouteResult(ActionResult actionResult);
    boolean handleSearchResult(ActionResult actionResult);
    int getNaviStep();
    void hideGuide();
}
