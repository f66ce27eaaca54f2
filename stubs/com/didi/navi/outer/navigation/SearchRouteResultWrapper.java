// Stand-in for the navigation SDK's route search result: routes, error message, recommendation.
package com.didi.navi.outer.navigation;

import java.util.ArrayList;

import nav.route.model.Route;

public class SearchRouteResultWrapper {
    private final ArrayList<Route> routes;
    private final String errMessage;
    private final String recommendInfo;

    public SearchRouteResultWrapper(ArrayList<Route> routes, String errMessage, String recommendInfo) {
        this.routes = routes;
        this.errMessage = errMessage;
        this.recommendInfo = recommendInfo;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }
}
