/*
 * Adapts a NavigationAdapter route search to the RouteRequester contract. The request always uses
 * the draw-line calculation scene. The asynchronous result is reduced to one call on the caller's
 * callback. Only the first route is reported as found, together with the wrapper's recommend info.
 * A null wrapper, an empty list or a null first entry reports failure with the error message.
 */
package routeplan;

import nav.route.model.Route;
import navdata.RouteSearcher;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.NavigationRouteSearch;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import java.util.ArrayList;
import java.util.List;

public class NavigationRouteRequester implements RouteContract.RouteRequester {

    public NavigationAdapter navigationAdapter;

    public NavigationRouteRequester(NavigationAdapter navigationAdapter) {
        this.navigationAdapter = navigationAdapter;
    }


    @Override
    public void requestRoute(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.WayPoint> wayPoints, final NavigationRouteSearch.Callback callback) {

        navigationAdapter.searchNavigationRoute(start, end, wayPoints,
                NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_LINE, new RouteSearcher.Listener() {
                    @Override
                    public void onResult(SearchRouteResultWrapper routes) {
                        ArrayList<Route> list = null;
                        // Starts empty, so a null wrapper still passes a non-null message to
                        // onRouteFailed.
                        String msg = "";
                        if (routes != null) {
                            list = routes.getRoutes();
                            msg = routes.getErrMessage();
                        }

                        // Example: with three routes only list.get(0) is reported and the other
                        // two are dropped. A list whose first entry is null fails even if later
                        // entries are valid.
                        if (list != null && list.size() > 0 && list.get(0) != null) {

                            Route clickedMainRoute = list.get(0);

                            // routes cannot be null here, because a non-null list is only taken
                            // from a non-null wrapper.
                            callback.onRouteFound(clickedMainRoute, routes.getRecommendInfo());

                        } else {
                            callback.onRouteFailed(msg);
                        }
                    }

                    // Search start and end notifications are ignored; only onResult ever reaches
                    // the callback.
                    @Override
                    public void onSearchStart() {

                    }

                    @Override
                    public void onSearchEnd() {

                    }
                });
    }
}
