// Stand-in for the navigation SDK's route search: its callback.
package com.didi.nav.sdk.common.navigation;

import nav.route.model.Route;

public class NavigationRouteSearch {

    public interface Callback {
        void onRouteFound(Route route, String recommendInfo);

        void onRouteFailed(String errMessage);
    }
}
