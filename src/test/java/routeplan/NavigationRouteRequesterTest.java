/*
 * Runs NavigationRouteRequester against a fake adapter that records the search scene and answers
 * at once with a preset result. A callback records what reaches it. With routes, the first route
 * and the wrapper's third argument reach onRouteFound. An empty list sends its message to
 * onRouteFailed, and a null result sends an empty message there. Every request uses the draw-line
 * scene.
 */
package routeplan;

import static org.junit.Assert.*;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.NavigationRouteSearch;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import nav.route.model.Route;
import navdata.RouteSearcher;

public class NavigationRouteRequesterTest {
    /**
     * The fake adapter reads this when each request runs, so it must be set before request().
     */
    SearchRouteResultWrapper result;
    /**
     * Holds the scene, then the callback values, in order across all requests.
     */
    final List<Object> heard = new ArrayList<>();

    void request() {
        new NavigationRouteRequester(new NavigationAdapter() {
            @Override
            public void searchNavigationRoute(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.WayPoint> wayPoints,
                    int scene, RouteSearcher.Listener listener) {
                heard.add(scene);
                listener.onResult(result);
            }
        }).requestRoute(new NaviPoi(), new NaviPoi(), new ArrayList<>(), new NavigationRouteSearch.Callback() {
            public void onRouteFound(Route route, String recommendInfo) {
                heard.add(route);
                heard.add(recommendInfo);
            }

            public void onRouteFailed(String errMessage) {
                heard.add("failed " + errMessage);
            }
        });
    }

    @Test
    public void theFirstRouteIsReportedElseTheError() {
        // A Route proxy whose every method returns null, used only for its identity.
        Route route = (Route) Proxy.newProxyInstance(Route.class.getClassLoader(), new Class<?>[]{Route.class}, (p, m, a) -> null);
        // "fastest" is the value expected to arrive as recommendInfo.
        result = new SearchRouteResultWrapper(new ArrayList<>(List.of(route)), "", "fastest");
        request();
        // After the first request the list is [scene, route, "fastest"]. Removing index 1 leaves
        // plain values to compare at the end.
        assertSame(route, heard.remove(1));
        result = new SearchRouteResultWrapper(new ArrayList<>(), "no route", null);
        request();
        result = null;
        request();
        int drawLine = NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_LINE;
        assertEquals(List.of(drawLine, "fastest", drawLine, "failed no route", drawLine, "failed "), heard);
    }
}
