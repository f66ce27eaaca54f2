/*
 * Groups the route feature's interfaces: a listener for route index and progress changes, a map
 * view type parameterised by its listener, and a requester. The requester takes start, end and way
 * points and reports asynchronously through a NavigationRouteSearch.Callback.
 */
package routeplan;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.common.navigation.NavigationRouteSearch;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

import mvp.MapBaseView;

public interface RouteContract {

    interface RouteEventListener {

        void onRouteChanged(int currentIndex);

        /**
         * The interface does not bound the value; callers must check the range themselves.
         */
        void onProgressChanged(int percent);
    }

    interface BaseView<T> extends MapBaseView<T> {

    }

    interface RouteRequester {

        void requestRoute(NaviPoi start,
                          final NaviPoi end,
                          final List<DriverRouteParamReq.WayPoint> wayPoints,
                          NavigationRouteSearch.Callback callback);
    }
}
