// Stand-in for the navigation SDK's adapter. No route engine runs here: a search answers at once
// with an empty result.
package com.didi.nav.sdk.common;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import java.util.ArrayList;
import java.util.List;

import navdata.RouteSearcher;

public class NavigationAdapter {

    public static class SearchNavigationRouteScene {
        public static final int CALC_TYPE_DRAW_LINE = 1;
    }

    public void searchNavigationRoute(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.WayPoint> wayPoints,
            int scene, RouteSearcher.Listener listener) {
        listener.onSearchStart();
        listener.onResult(new SearchRouteResultWrapper(new ArrayList<>(), "", null));
        listener.onSearchEnd();
    }
}
